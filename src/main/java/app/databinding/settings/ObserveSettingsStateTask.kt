/*
 * Renders stored user session updates on the settings screen until collection is cancelled.
 */
package app.databinding.settings

import com.callevel.videogen.ui.settings.SettingsFragment

suspend fun SettingsFragment.observeSettingsState() {
    val data = viewModel.localFlow
    data.collect(SettingsStateCollector(this, 0))
}
