// Navigation's NavHostFragment (its findNavController) under an invented name.
package navigation

import androidx.navigation.fragment.NavHostFragment

typealias NavigationLookup = NavHostFragment
