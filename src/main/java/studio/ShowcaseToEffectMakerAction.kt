package studio

import androidx.navigation.NavDirections
import android.os.Bundle
import com.callevel.videogen.R

/**
 * Navigation action from the showcase to the effect maker screen, carrying the selected tool id.
 */
data class ShowcaseToEffectMakerAction(val toolId: String): NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("toolId", toolId)
        }

    override val actionId: Int = R.id.action_fragment_showcase_to_EffectMakerFragment

    override fun toString(): String = "ActionFragmentShowcaseToEffectMakerFragment(toolId=$toolId)"
}
