/*
 * Collects the view model's prompt events, handling each via branch 2.
 */
package app.generate

import com.callevel.videogen.ui.generate.GenerateFragment

internal suspend fun GenerateFragment.collectPromptFlow() {
    viewModel.promptEvents
        .collect(GenerateUiObserver(this, 2))
}
