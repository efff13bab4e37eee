/*
 * Collects the view model's UI state, rendering each value via branch 1.
 */
package app.generate

import com.callevel.videogen.ui.generate.GenerateFragment

internal suspend fun GenerateFragment.collectUiStateFlow() {
    viewModel.uiState
        .collect(GenerateUiObserver(this, 1))
}
