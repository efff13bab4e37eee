/*
 * Describes a survey question with its answers and selection limit, and its random id stays
 * outside data-class equality.
 */
package survey

import androidx.annotation.StringRes
import java.util.UUID

data class Question(
    @param:StringRes
    val questionStringResId: Int,
    val answers: List<Answer>,
    val maxSelection: Int
) {
    val id: String = UUID.randomUUID().toString()
}
