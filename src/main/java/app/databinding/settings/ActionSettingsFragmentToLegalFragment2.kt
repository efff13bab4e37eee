/*
 * Navigation action from the settings screen to the legal screen, passing the page address as the
 * "url" argument.
 */
package app.databinding.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.callevel.videogen.R

data class ActionSettingsFragmentToLegalFragment2(val url: String) : NavDirections {
    override val arguments: Bundle
        get() = bundleOf("url" to url)

    override val actionId: Int
        get() = R.id.action_settingsFragment_to_legalFragment2
}
