/*
 * Shows the remaining flash sale time as two-digit minutes and seconds, updating once per second.
 * When it runs out, it finishes the paywall with success. The fragment's binding must still exist
 * on every callback, or the !! throws.
 */
package app.paywall.flashsale

import android.os.CountDownTimer
import com.callevel.videogen.databinding.FragmentPaywallFlashSaleBinding
import com.callevel.videogen.ui.paywall.flashsale.PaywallFlashSaleFragment

class FlashSaleCountDownTimer(
    millisInFuture: Long,
    private val fragment: PaywallFlashSaleFragment
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: 125400 ms gives 125 s, shown as "02" minutes and "05" seconds.
        val seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        (fragment.binding!! as FragmentPaywallFlashSaleBinding).countdownMinutes.text =
            String.format("%02d", minutes)
        (fragment.binding!! as FragmentPaywallFlashSaleBinding).countdownSeconds.text =
            String.format("%02d", remainingSeconds)
    }

    override fun onFinish() {
        (fragment.binding!! as FragmentPaywallFlashSaleBinding).countdownMinutes.text = "00"
        (fragment.binding!! as FragmentPaywallFlashSaleBinding).countdownSeconds.text = "00"

        fragment.sharedViewModel.finishWithSuccess()
    }
}
