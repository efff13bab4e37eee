package app.navigation

// Stands in for the Navigation library's cache of navigator names read from @Navigator.Name
// (NavigatorProvider's annotation-name map), which is not public.
object NavigatorRegistry {
    @JvmField
    val annotationNames = HashMap<Class<*>, String?>()
}
