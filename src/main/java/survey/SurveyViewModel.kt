package survey

import app.base.ViewModelBase
import com.callevel.videogen.R
import kotlinx.coroutines.flow.MutableSharedFlow

// The cancel survey, shared by the survey screen and its pages: the questions, one page each, and
// the moves the screen's buttons ask for.
class SurveyViewModel : ViewModelBase() {

    val pages: List<QuestionListing> = listOf(
        QuestionListing(
            Question(
                R.string.survey_question_reason,
                listOf(
                    Answer(R.string.survey_answer_too_expensive),
                    Answer(R.string.survey_answer_not_using),
                    Answer(R.string.survey_answer_quality),
                    Answer(R.string.survey_answer_other_app),
                    Answer(R.string.survey_answer_other),
                ),
                maxSelection = 1,
            )
        ),
        QuestionListing(
            Question(
                R.string.survey_question_stay,
                listOf(
                    Answer(R.string.survey_answer_lower_price),
                    Answer(R.string.survey_answer_more_credits),
                    Answer(R.string.survey_answer_faster),
                    Answer(R.string.survey_answer_better_quality),
                ),
                maxSelection = 2,
            )
        ),
    )

    // The pages the pager shows, one fragment each.
    val fragments: List<QuestionListing>
        get() = pages

    // Directions of PageNavigationClickListener, which the survey screen carries out.
    val navigation = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun nextQuestion() {
        navigation.tryEmit(PageNavigationClickListener.DIRECTION_NEXT)
    }

    fun toPreviousPage() {
        navigation.tryEmit(DIRECTION_BACK)
    }

    fun popMyself() {
        navigation.tryEmit(DIRECTION_BACK)
    }

    companion object {
        const val DIRECTION_BACK = 1
    }
}
