package studio

import androidx.navigation.NavDirections
import android.os.Bundle
import com.callevel.videogen.R

/**
 * Navigation action from the showcase to the assisted generate screen, carrying the selected tool id.
 */
data class ShowcaseToAssistedGenerateAction(val toolId: String): NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("toolId", toolId)
        }

    override val actionId: Int = R.id.action_fragment_showcase_to_fragmentAssistedGenerate

    override fun toString(): String = "ActionFragmentShowcaseToFragmentAssistedGenerate(toolId=$toolId)"
}
