/*
 * Packs several one-argument callbacks into one function object. kind is fixed at construction and
 * chooses the branch, target is the object that branch acts on, and item is whatever the caller
 * passes to invoke. Each of the three branches casts both item and target, so a wrong pairing of
 * kind, target and item fails with a cast exception only when invoke runs.
 */
package analytics

import com.callevel.videogen.ui.main.MainActivity
import androidx.navigation.fragment.findNavController
import app.model.Tool
import app.model.ToolType
import com.callevel.videogen.ui.studio.StudioFragment
import studio.ShowcaseToAssistedGenerateAction
import studio.ShowcaseToEffectMakerAction
import studio.ShowcaseToHuggingMakerAction
import survey.Answer
import survey.SurveyPagesFragment

// Callbacks chosen by kind: 0 initializes each analytics tool for the activity, 9 answers a
// cancel-survey question, 12 opens a Studio tool by its type.
class ToolCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> (item as AnalyticsTool).initialize(target as MainActivity)
            9 -> (target as SurveyPagesFragment).questionViewModel.onAnswerClicked(item as Answer)
            12 -> {
                // The when below names DUAL_IMAGE, SINGLE_IMAGE and GUIDED_TEXT2VID with no else.
                // Each case puts the tool's id into its own navigation action, which the
                // fragment's NavController then performs.
                val tool = item as Tool
                (target as StudioFragment).findNavController().navigate(
                    when (tool.type) {
                        ToolType.DUAL_IMAGE -> ShowcaseToHuggingMakerAction(tool.id)
                        ToolType.SINGLE_IMAGE -> ShowcaseToEffectMakerAction(tool.id)
                        ToolType.GUIDED_TEXT2VID -> ShowcaseToAssistedGenerateAction(tool.id)
                    }
                )
            }
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}
