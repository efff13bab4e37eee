/*
 * Value-style menu row whose equality covers all three fields. hashCode uses title, isChecked and
 * trailingText with multiplier 31, so equal items always hash alike.
 */
package app.paywall.menu

class MenuItem(
    val title: String,
    val trailingText: String,
    val isChecked: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false
        return title == other.title && isChecked == other.isChecked && trailingText == other.trailingText
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + isChecked.hashCode()
        return result * 31 + trailingText.hashCode()
    }

    override fun toString(): String {
        return "MenuItem(title=$title, isChecked=$isChecked, trailingText=$trailingText)"
    }
}
