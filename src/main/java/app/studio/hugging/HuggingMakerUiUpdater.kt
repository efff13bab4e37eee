/*
 * Applies view-model output to the hugging maker screen. With kind 0, each value is a
 * HuggingUiState that drives the generate button, the activity's loading indicator, the cost label
 * and an error dialog. With any other kind, the value is handled as a one-off event (a generation
 * result, a paywall request or a moderation error), and values of any other type are ignored.
 */
package app.studio.hugging

import android.view.View
import app.generate.DialogClickListener
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.generate.Paywall
import app.main.ActionGlobalProgressFragment
import app.paywall.DismissHandler
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import kotlinx.coroutines.flow.FlowCollector
import java.text.NumberFormat
import java.util.Locale
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.callevel.videogen.ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.callevel.videogen.R

class HuggingMakerUiUpdater(
    val fragment: HuggingMakerFragment,
    val kind : Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            // A value that is not a HuggingUiState throws ClassCastException, and the host
            // activity must be a BaseActivity for the loading call.
            val state = value as HuggingUiState
            val binding = fragment.binding
            binding.generateButton.isEnabled = state.isGenerateEnabled
            (fragment.requireActivity() as BaseActivity).setLoading(state.isLoading)
            if (state.isSuccess) {
                // The cost label is only changed on success. A cost of 0 hides it; any other cost
                // is shown with default-locale formatting, so 1500 shows as 1,500 in a US locale.
                binding.costText.visibility =
                    if (state.cost != 0) View.VISIBLE else View.GONE
                if (state.cost != 0) {
                    binding.costText.text = NumberFormat.getInstance(Locale.getDefault())
                        .format(state.cost)
                }
            }
            if (state.isError) {
                // An error state must carry an error, or requireNotNull throws. The generate
                // button and both image cards are hidden before the dialog opens.
                val error = requireNotNull(state.error)
                binding.apply {
                    generateButton.visibility = View.GONE
                    firstImageCard.visibility = View.GONE
                    secondImageCard.visibility = View.GONE
                }
                MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(R.string.tool_load_error_title)
                    setMessage(fragment.getString(R.string.tool_load_error_message, error.message))
                    // The positive button only closes the dialog, so DismissHandler(3, fragment)
                    // runs whether the dialog is closed by the button or in some other way.
                    setPositiveButton(R.string.tool_load_error_ok) { _, _ -> }.apply {
                        setOnDismissListener(DismissHandler(3, fragment))
                        show()
                    }
                }
            }

        } else when (value) {
            is GenerateResult -> {
                val videoId = value.videoId
                // Navigation to the progress screen needs both success and a video id. Otherwise a
                // message with the error text, or null, is passed to C5.j.h together with the root
                // view.
                if (value.isSucceeded && videoId != null) {
                    val navOptions: NavOptions = navOptions(NavOptionsLambda.navOptionsPopUp)
                    val navController: NavController = fragment.findNavController()
                    val directions = ActionGlobalProgressFragment(videoId)
                    navController.navigate(R.id.action_global_progressFragment, directions.arguments, navOptions)
                } else {
                    fragment.binding.let {
                        C5.j.h(
                            it.root,
                            "Couldn't start! (${value.error?.message})"
                        )
                            .i()
                    }
                }
            }
            is Paywall -> fragment.showPlacement(value.placement)
            is ModerationViolationError -> {
                val r = value.error
                MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(R.string.moderation_dialog_title)
                    // A moderation error without a message is shown as Unknown, and closing the
                    // dialog runs DialogClickListener(5, fragment).
                    val name = r.message ?: "Unknown"
                    setMessage(fragment.getString(
                        R.string.moderation_dialog_message,
                        name
                    ))
                    setPositiveButton(R.string.moderation_dialog_ok, null).apply {
                        setOnDismissListener(DialogClickListener(5, fragment))
                        show()
                    }
                }
            }
        }
    }
}
