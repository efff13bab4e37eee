/*
 * Help article named by two string resources. Each instance gets a random id, and equals and
 * hashCode use the id plus both resources.
 */
package helpcenter

import androidx.annotation.StringRes
import java.util.UUID

class HelpArticle(@StringRes val nameStrRes: Int, @StringRes val contentStrRes: Int) {
    /**
     * Fresh per instance, so two articles built from the same resources are never equal.
     */
    val id: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpArticle) return false

        if (id != other.id) return false
        if (nameStrRes != other.nameStrRes) return false
        if (contentStrRes != other.contentStrRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // 31-multiplier hash over the same fields equals compares, keeping equal articles' hashes
        // equal.
        result = 31 * result + nameStrRes
        result = 31 * result + contentStrRes
        return result
    }

    override fun toString(): String {
        return "HelpArticle(id=$id, nameStrRes=$nameStrRes, contentStrRes=$contentStrRes)"
    }
}
