/*
 * Collects the view model's results into a StateCollector only while the fragment is STARTED, and
 * restarts collection each time it returns to that state.
 */
package report.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.generate.StateCollector
import com.callevel.videogen.ui.result.report.ReportBottomSheetFragment

suspend fun ReportBottomSheetFragment.reportLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.results.collect(StateCollector(12, this@reportLifecycle))
    }
}
