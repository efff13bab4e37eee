package app.paywall

import com.callevel.videogen.ui.paywall.PaywallActivity

class ActivityTitleProvider(private val activity: PaywallActivity, private val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.currentStore()
        1 -> activity.currentFactory()
        2 -> activity.currentExtras()
        3 -> activity.currentStore()
        4 -> activity.currentFactory()
        else -> activity.currentExtras()
    }
}
