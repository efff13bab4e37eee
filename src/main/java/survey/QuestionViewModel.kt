package survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.base.ViewModelBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

// One question of the cancel survey, as its page shows it.
class QuestionViewModel : ViewModelBase() {

    lateinit var page: QuestionListing

    val answers = MutableLiveData<List<Answer>>()

    private val goNext = MutableSharedFlow<GoNext>(extraBufferCapacity = 1)

    // What the page follows: the answers as they change, and the move on once the question is answered.
    val pageEvents: Flow<Any> = merge(answers.asFlow().map { AnswerUpdate(it) }, goNext)

    val maxSelection: Int
        get() = page.question.maxSelection

    // A tap on an answer selects or clears it. At most maxSelection answers stay selected; where
    // only one may be, picking it replaces the earlier pick and moves the survey on.
    fun onAnswerClicked(answer: Answer) {
        val current = answers.value.orEmpty()
        answers.value = when {
            answer.isSelected -> current.map { if (it.id == answer.id) it.copy(isSelected = false) else it }
            maxSelection == 1 -> current.map { it.copy(isSelected = it.id == answer.id) }
            current.count { it.isSelected } < maxSelection ->
                current.map { if (it.id == answer.id) it.copy(isSelected = true) else it }
            else -> current
        }
        if (maxSelection == 1 && !answer.isSelected) goNext.tryEmit(GoNext)
    }
}
