package progress

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.main.ActionGlobalResultFragment
import app.model.ResultStatus
import app.paywall.DismissHandler
import com.callevel.videogen.R
import com.callevel.videogen.ui.progress.ProgressFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope

// Ends the progress screen once its job has finished: a succeeded video opens in the result screen
// in place of this one; a failed one shows the failure dialog, which leaves the screen on dismiss.
internal class ProgressResultTask(
    private val fragment: ProgressFragment,
    private val status: ResultStatus,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (status == ResultStatus.SUCCEEDED) {
            fragment.findNavController().navigate(
                ActionGlobalResultFragment(fragment.args.videoId, false),
                navOptions { popUpTo(R.id.progressFragment) { inclusive = true } }
            )
        } else {
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.generation_failed_title)
                .setMessage(R.string.generation_failed_message)
                .setPositiveButton(R.string.generation_failed_ok, null)
                .setOnDismissListener(DismissHandler(1, fragment))
                .show()
        }
    }
}
