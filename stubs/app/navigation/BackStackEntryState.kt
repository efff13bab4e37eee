package app.navigation

import android.os.Parcelable

// Stands in for the Navigation library's internal NavBackStackEntryState, the saved form of a
// back-stack entry.
interface BackStackEntryState : Parcelable
