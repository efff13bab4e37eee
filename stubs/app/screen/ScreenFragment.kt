// Stand-in for an unidentified screen whose action button ViewClickDispatcher kind 13 forwards to;
// no caller builds that kind.
package app.screen

interface ScreenFragment {
    fun onActionClicked()
}
