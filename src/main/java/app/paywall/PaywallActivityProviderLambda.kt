/*
 * Returns the activity's view-model store, default factory or creation extras, chosen by kind.
 * Kinds 0–2 and 3–5 map alike, and any other kind gives the extras.
 */
package app.paywall

import com.callevel.videogen.ui.paywall.PaywallActivity

class PaywallActivityProviderLambda(private val activity: PaywallActivity, private val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelProviderFactory
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.viewModelStore
        4 -> activity.defaultViewModelProviderFactory
        else -> activity.defaultViewModelCreationExtras
    }
}
