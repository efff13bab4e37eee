package app.main.flow

import android.view.View
import app.main.ActionGlobalProgressFragment
import app.main.ActionGlobalResultFragment
import app.model.ResultStatus
import com.callevel.videogen.ui.main.MainActivity

// The progress card: kind 0 is its close icon, which dismisses it; kind 1 is the card, which
// opens the result of a finished video or the progress of a running one.
class MainClickListener(val activity: MainActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = activity.viewModel
        val state = viewModel.stateFlowHolder.value
        when (kind) {
            0 -> viewModel.resetState()
            else -> when (state.status) {
                ResultStatus.NONE -> {}
                ResultStatus.SUCCEEDED -> {
                    viewModel.resetState()
                    activity.navController().navigate(ActionGlobalResultFragment(state.videoId, false))
                }
                ResultStatus.FAILED -> viewModel.resetState()
                else -> activity.navController().navigate(ActionGlobalProgressFragment(state.videoId))
            }
        }
    }
}
