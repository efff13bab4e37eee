/*
 * When the dialog closes, returns the customer info as a successful result and closes the paywall.
 */
package app.paywall

import android.app.Activity
import android.content.DialogInterface
import com.revenuecat.purchases.CustomerInfo
import com.callevel.videogen.ui.paywall.PaywallActivity

class ResultDismissListener(
    private val activity: PaywallActivity,
    private val customerInfo: CustomerInfo,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        activity.setResult(
            Activity.RESULT_OK,
            PaywallActivity.resultIntent(CustomerInfoResult(customerInfo)),
        )
        // The result is set before finish so that it reaches the caller.
        activity.finish()
    }
}
