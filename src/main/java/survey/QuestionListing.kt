/*
 * Wraps a question with its own random id, while equality and hashing use only the wrapped
 * question.
 */
package survey

import java.util.UUID

class QuestionListing(val question: Question) {
    val id: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QuestionListing) {
            return false
        }

        // Two listings of equal questions are equal even though their ids differ.
        if (question != other.question) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return question.hashCode()
    }

    override fun toString(): String {
        return "QuestionListing(question=$question)"
    }

}
