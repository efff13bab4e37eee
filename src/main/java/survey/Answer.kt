/*
 * Models one selectable survey answer, identified by a string id and drawn from string and
 * drawable resources.
 */
package survey

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.callevel.videogen.R
import java.util.UUID

data class Answer(
    val id: String,
    @param:StringRes
    val descriptionStringResId: Int,
    val isSelected: Boolean,
    @param:DrawableRes
    val iconRes: Int
) {
    /**
     * New answers get a random UUID id, start unselected and use the close icon.
     */
    constructor(@StringRes descriptionStringResId: Int) : this(
        UUID.randomUUID().toString(),
        descriptionStringResId,
        isSelected = false,
        iconRes = R.drawable.ic_close
    )
}
