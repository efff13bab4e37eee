/*
 * Shows purchase sync results on the settings screen as they are emitted.
 */
package app.databinding.settings

import com.callevel.videogen.ui.settings.SettingsFragment

suspend fun SettingsFragment.observeSyncResult() {
    viewModel.syncEventFlow.collect(SettingsStateCollector(this, 1))

}
