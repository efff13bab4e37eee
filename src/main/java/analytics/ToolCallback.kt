package analytics

import com.callevel.videogen.ui.main.MainActivity
import survey.Answer
import survey.SurveyPagesFragment

// Callbacks chosen by kind: 0 initializes each analytics tool for the activity, 9 answers a
// cancel-survey question.
class ToolCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> (item as AnalyticsTool).initialize(target as MainActivity)
            9 -> (target as SurveyPagesFragment).questionViewModel.onAnswerClicked(item as Answer)
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}
