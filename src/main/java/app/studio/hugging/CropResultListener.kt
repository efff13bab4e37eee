/*
 * Receives the crop screen's result and puts the cropped image into one of two slots: kind 0 fills
 * the first slot and any other kind fills the second. Each branch parses the returned string as a
 * Uri and hides that slot's add button. It shows the image center-cropped through Glide, stores
 * the Uri in the view model and then calls updateGenerateEnabled.
 */
package app.studio.hugging

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment

class CropResultListener(
    val fragment: HuggingMakerFragment,
    val kind : Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // A cancelled result, a missing data intent or a missing CROP_IMAGE_RESULT_KEY
                // extra leaves the slot and the view model untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data ?: return
                    val image = intent.getStringExtra("CROP_IMAGE_RESULT_KEY")
                    if (image != null) {
                        fragment.binding.apply {
                            firstImageAddButton.visibility = View.GONE
                            val uri = Uri.parse(image)
                            Glide.with(fragment)
                                .load(uri)
                                .centerCrop()
                                .into(firstImageView)
                            fragment.viewModel.firstImageUri = uri
                            fragment.viewModel.updateGenerateEnabled()
                        }
                    }
                }
            }
            else -> {
                // Same steps as kind 0, applied to the second add button, the second image view
                // and secondImageUri.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data ?: return
                    val image = intent.getStringExtra("CROP_IMAGE_RESULT_KEY")
                    if (image != null) {
                        fragment.binding.apply {
                            secondImageAddButton.visibility = View.GONE
                            val uri = Uri.parse(image)
                            Glide.with(fragment)
                                .load(uri)
                                .centerCrop()
                                .into(secondImageView)
                            fragment.viewModel.secondImageUri = uri
                            fragment.viewModel.updateGenerateEnabled()
                        }
                    }
                }
            }
        }

    }
}
