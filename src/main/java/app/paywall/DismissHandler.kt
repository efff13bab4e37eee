/*
 * Runs one dismissal action chosen by kind. Kind 0 calls the target as a no-argument function.
 * Kinds 1 to 3, and any other kind, pop the back stack of the target fragment's navigation
 * controller.
 */
package app.paywall

import android.content.DialogInterface
import com.callevel.videogen.ui.paywall.PaywallActivity
import com.callevel.videogen.ui.progress.ProgressFragment
import com.callevel.videogen.ui.settings.managesub.ManageSubscriptionFragment
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import kotlin.jvm.functions.Function0
import androidx.navigation.fragment.NavHostFragment

class DismissHandler(private val kind: Int, private val target: Any?) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            // The safe call skips a null target.
            0 -> (target as Function0<*>?)?.invoke()
            1 -> {
                // The target must be the fragment type of its kind, or the cast throws.
                NavHostFragment.findNavController(target as ProgressFragment)
                    .popBackStack()
            }

            2 -> {
                NavHostFragment.findNavController(
                    target as
                        ManageSubscriptionFragment,
                )
                    .popBackStack()
            }

            3 -> {
                NavHostFragment.findNavController(target as HuggingMakerFragment)
                    .popBackStack()
            }

            else -> NavHostFragment.findNavController(target as EffectMakerFragment)
                .popBackStack()
        }
    }
}
