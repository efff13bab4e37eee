package paywall

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.paywall.FragmentResult
import app.paywall.PaywallArgs
import app.paywall.PaywallClosed
import com.callevel.videogen.ui.paywall.PaywallActivity

// Opens PaywallActivity with its arguments; its result is the FragmentResult the activity put
// under RESULT_EXTRA, or PaywallClosed when it finished without one (back, recreation).
class PaywallContract(val kind: Int) : ActivityResultContract<PaywallArgs, FragmentResult>() {

    override fun createIntent(context: Context, input: PaywallArgs): Intent =
        Intent(context, PaywallActivity::class.java).putExtra("ARGS_EXTRA", input)

    override fun parseResult(resultCode: Int, intent: Intent?): FragmentResult =
        intent?.getSerializableExtra("RESULT_EXTRA") as FragmentResult? ?: PaywallClosed
}
