/*
 * Collects the view model's explore state, rendering each value via branch 3.
 */
package app.generate

import com.callevel.videogen.ui.generate.GenerateFragment

internal suspend fun GenerateFragment.collectExploreStateFlow() {
    viewModel.exploreUiState
        .collect(GenerateUiObserver(this, 3))
}
