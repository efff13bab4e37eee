package app.studio.hugging

import android.view.View
import app.binding.FragmentHuggingMakerBinding
import app.generate.DialogClickListener
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.generate.Paywall
import app.model.GenerateStateUtils
import app.navigation.ShowVideoDirections
import app.paywall.DismissHandler
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import kotlinx.coroutines.flow.FlowCollector
import java.text.NumberFormat
import java.util.Locale
import o5.b_2
import D1.B_2
import D1.X_2

class HuggingMakerUiUpdater(
    val fragment: HuggingMakerFragment,
    val stateDelivery : Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (stateDelivery == 0) {
            val state = value as HuggingUiState
            val binding = fragment.binding as FragmentHuggingMakerBinding
            binding.generateButton.isEnabled = state.generateEnabled
            fragment.showLoading(GenerateStateUtils.isLoading(state))
            if (GenerateStateUtils.isReady(state)) {
                binding.costText.visibility =
                    if (state.cost != 0) View.VISIBLE else View.GONE
                if (state.cost != 0) {
                    binding.costText.text = NumberFormat.getInstance(Locale.getDefault())
                        .format(state.cost)
                }
            }
            if (GenerateStateUtils.isError(state)) {
                val error = requireNotNull(state.error)
                binding.apply {
                    generateButton.visibility = View.GONE
                    firstImageCard.visibility = View.GONE
                    secondImageCard.visibility = View.GONE
                }
                b_2(fragment.t0()).apply {
                    h(2132017749)
                    a.f = fragment.getString(2132017747, error.message)
                    e(2132017748) { _, _ -> }.apply {
                        a.n = DismissHandler(3, fragment)
                        a()
                    }
                }
            }

        } else when (value) {
            is GenerateResult -> {
                val videoId = value.videoId
                if (value.isSucceeded && videoId != null) {
                    val navOptions: X_2 = D3.i.i(HuggingMakerNavOptions.INSTANCE)
                    val navController: B_2 = Z3.b_2.d(fragment)
                    val directions = ShowVideoDirections(videoId)
                    navController.m(2131361883, directions.getArguments(), navOptions)
                } else {
                    (fragment.binding as FragmentHuggingMakerBinding).let {
                        C5.j.h(
                            it.root,
                            "Couldn't start! (${value.error?.message})"
                        )
                            .i()
                    }
                }
            }
            is Paywall -> fragment.showPaywall(value.placement)
            is ModerationViolationError -> {
                val r = value.error
                b_2(fragment.t0()).apply {
                    h(2132017477)
                    val name = r.message ?: "Unknown"
                    a.f = fragment.getString(
                        2132017474,
                        name
                    )
                    e(2132017476, null).apply {
                        d(DialogClickListener(5, fragment))
                        a()
                    }
                }
            }
        }
    }
}
