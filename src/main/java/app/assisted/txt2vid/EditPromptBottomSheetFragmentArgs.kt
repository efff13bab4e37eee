package app.assisted.txt2vid

import android.os.Bundle
import androidx.navigation.NavArgs

// The edit-prompt sheet's arguments: the placeholder's order and its text, null while it is blank.
data class EditPromptBottomSheetFragmentArgs(val order: Int, val initialPrompt: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPromptBottomSheetFragmentArgs =
            EditPromptBottomSheetFragmentArgs(bundle.getInt("order"), bundle.getString("initialPrompt"))
    }
}
