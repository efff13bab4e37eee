// Stand-in for androidx.fragment's FragmentTransition: impl is the transition implementation in use.
package fragment

object TransitionSupport {
    @JvmField
    val impl = TransitionImpl
}
