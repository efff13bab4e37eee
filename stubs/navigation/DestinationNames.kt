package navigation

import android.content.Context
import android.content.res.Resources

// Stands in for the Navigation library's NavDestination.getDisplayName: the resource name of an
// id, or the number when it names no resource.
object DestinationNames {
    @JvmStatic
    fun displayName(context: Context, id: Int): String =
        try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
}
