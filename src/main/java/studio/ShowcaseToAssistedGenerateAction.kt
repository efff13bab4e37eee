package studio

import D1.P
import android.os.Bundle
import com.callevel.videogen.R

/**
 * Navigation action from the showcase to the assisted generate screen, carrying the selected tool id.
 */
data class ShowcaseToAssistedGenerateAction(val toolId: String): P {
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("toolId", toolId)
        }

    override fun a(): Int = R.id.action_fragment_showcase_to_fragmentAssistedGenerate

    override fun toString(): String = "ActionFragmentShowcaseToFragmentAssistedGenerate(toolId=$toolId)"
}
