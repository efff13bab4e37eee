package survey

import navigation.Destination

// The answers of a question as they now stand.
data class AnswerUpdate(val answers: List<Answer>)

// The question is answered: the survey moves on.
data object GoNext

// The survey page of the question with this id.
data class Next(val id: String) : Destination
