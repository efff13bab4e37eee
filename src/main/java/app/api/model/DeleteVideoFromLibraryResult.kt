/*
 * Holds the id and the visibility flag returned after a video is removed from the library,
 * compared field by field.
 */
package app.api.model

class DeleteVideoFromLibraryResult(val id: String, val isVisible: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DeleteVideoFromLibraryResult) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (isVisible != other.isVisible) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()

        // Folds the fields in declaration order. For id "a" (hash 97) and isVisible false (hash
        // 1237 on the JVM), the result is 31*97+1237 = 4244.
        result = 31 * result + isVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteVideoFromLibrary(id=$id, isVisible=$isVisible)"
    }
}
