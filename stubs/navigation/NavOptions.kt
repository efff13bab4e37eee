package navigation

// Stands in for the Navigation library's NavOptions constructor, which is internal; it builds the
// same options with the public NavOptions.Builder.
object NavOptions {
    operator fun invoke(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToId: Int,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
    ): androidx.navigation.NavOptions =
        androidx.navigation.NavOptions.Builder()
            .setLaunchSingleTop(singleTop)
            .setRestoreState(restoreState)
            .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim)
            .setPopExitAnim(popExitAnim)
            .build()
}
