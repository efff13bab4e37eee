package app.navigation

import android.content.Context

// Stands in for the Navigation library's NavHostController, as the NavController2 stand-in.
class NavHostController(context: Context) : NavController2(context)
