package helpers

import androidx.activity.OnBackPressedCallback

// The back-press action that ResourceResolver.registerBackCallback registers for a fragment: it
// consumes the press and does nothing, so system back cannot leave that screen.
object BackPressAction {
    @JvmField
    val instance: OnBackPressedCallback.() -> Unit = {}
}
