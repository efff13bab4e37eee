/*
 * Routes a dialog button press, or a dialog dismissal, to one of several screens by a numeric type
 * code. The untyped target is cast to the class that code expects. Types 0 and 3 to 6 navigate
 * from a fragment to a result destination, 1 rebuilds a content sheet, and 2 deletes a video. Any
 * other code hands a crop image source to a callback.
 */
package app.generate

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.result.deleteVideoAndNotify
import app.sheet.ContentSheet
import com.callevel.videogen.R
import com.canhub.cropper.CropImageActivity
import com.callevel.videogen.ui.generate.GenerateFragment
import com.callevel.videogen.ui.result.ResultFragment
import com.callevel.videogen.ui.studio.assisted.img2vid.AssistedImg2VidGenerateFragment
import com.callevel.videogen.ui.studio.assisted.txt2vid.AssistedTxt2VidGenerateFragment
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import kotlinx.coroutines.launch

class DialogClickListener(
    val type: Int,
    val target: Any?
) : DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * A dismissal is handled as a positive button press. BUTTON_POSITIVE is -1, so in the callback
     * branch a dismissal picks GALLERY, while the other branches ignore which.
     */
    override fun onDismiss(di: DialogInterface?) = onClick(di, DialogInterface.BUTTON_POSITIVE)

    override fun onClick(di: DialogInterface?, which: Int) {
        when(type) {
            0-> { (target as GenerateFragment).findNavController().navigate(ActionOnlyNavDirections(R.id.gotoResult)) }
            1 -> {
                // The sheet's content is built again and set into its open dialog, if there is
                // one. Any stored pendingState is then passed back through applyState.
                val sheetView = (target as ContentSheet).createContentView(false)
                target.currentDialog?.setContentView(sheetView)

                target.pendingState?.let { target.applyState(it) }
            }
            2 -> {
                val fragment = target as ResultFragment
                val vm = fragment.viewModel
                // The deletion runs in viewModelScope, so it goes on after the dialog closes and
                // is cancelled only when that view model is cleared.
                vm.viewModelScope.launch { vm.deleteVideoAndNotify(fragment.currentIndex) }
            }
            3 -> { (target as AssistedImg2VidGenerateFragment).findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_assisted_to_result))}
            4-> { (target as AssistedTxt2VidGenerateFragment).findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_txt2vid_to_result))}
            5 -> { (target as HuggingMakerFragment).findNavController().navigate(ActionOnlyNavDirections(R.id.huggingToResult))}
            6 -> { (target as EffectMakerFragment).findNavController().navigate(ActionOnlyNavDirections(R.id.eToResult))}
            else -> (target as (CropImageActivity.Source) -> Unit).invoke(
                if (which == 0) CropImageActivity.Source.CAMERA
                else CropImageActivity.Source.GALLERY
            )
        }
    }
}
