// Navigation's ActionOnlyNavDirections under an invented name.
package routes

import androidx.navigation.ActionOnlyNavDirections

typealias ActionRoute = ActionOnlyNavDirections
