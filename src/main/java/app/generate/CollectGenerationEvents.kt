/*
 * Collects the view model's generation events, handling each via branch 0.
 */
package app.generate

import com.callevel.videogen.ui.generate.GenerateFragment

internal suspend fun GenerateFragment.collectGenerationEvents() {
    viewModel.generateEvents
        .collect(GenerateUiObserver(this, 0))
}
