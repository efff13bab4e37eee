/*
 * Feeds each view-model UI state to HuggingMakerUiUpdater with kind 0, suspending while it
 * collects.
 */
package app.studio.hugging

import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment

suspend fun HuggingMakerFragment.collectUiState() {
    this.viewModel.uiStateFlow.collect(HuggingMakerUiUpdater(this, 0))
}
