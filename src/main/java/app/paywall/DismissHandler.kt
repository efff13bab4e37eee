package app.paywall

import android.content.DialogInterface
import com.callevel.videogen.ui.paywall.PaywallActivity
import com.callevel.videogen.ui.progress.ProgressFragment
import com.callevel.videogen.ui.settings.managesub.ManageSubscriptionFragment
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import kotlin.jvm.functions.Function0
import navigation.NavigationHelper

class DismissHandler(private val kind: Int, private val target: Any?) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> (target as Function0<*>?)?.invoke()
            1 -> {
                NavigationHelper.controllerOf(target as ProgressFragment)
                    .goBack()
            }

            2 -> {
                NavigationHelper.controllerOf(
                    target as
                        ManageSubscriptionFragment,
                )
                    .goBack()
            }

            3 -> {
                NavigationHelper.controllerOf(target as HuggingMakerFragment)
                    .goBack()
            }

            else -> NavigationHelper.controllerOf(target as EffectMakerFragment)
                .goBack()
        }
    }
}
