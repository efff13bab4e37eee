/*
 * Adapts the cropper library's activity. onCreate builds gallery-only options and fixes the first
 * ratio. Ratio menu item ids are indexes into the ratio list. The result intent adds the cropped
 * Uri as a string.
 */
package com.callevel.videogen.ui.cropper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import app.model.OutputRatio
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.R as CropperR

// Picks an image from the gallery and crops it to one of the ratios the caller passes under
// ASPECT_RATIO_ARGUMENT_KEY; the cropped image's Uri comes back under CROP_IMAGE_RESULT_KEY.
class CropImageActivity : com.canhub.cropper.CropImageActivity() {

    /**
     * A missing or differently typed extra gives an empty list, since as? yields null and
     * orEmpty() replaces it; the list is read lazily, once the intent exists.
     */
    private val ratios: List<OutputRatio> by lazy {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (intent.getSerializableExtra(ASPECT_RATIO_ARGUMENT_KEY) as? ArrayList<OutputRatio>).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val options = CropImageOptions(imageSourceIncludeGallery = true, imageSourceIncludeCamera = false)
        // With no ratio the crop window stays free; a ratio with X 9 and Y 16 fixes it at 9:16.
        ratios.firstOrNull()?.let { ratio ->
            options.fixAspectRatio = true
            options.aspectRatioX = ratio.aspectRatioX
            options.aspectRatioY = ratio.aspectRatioY
        }
        // The base activity reads these options during super.onCreate, so they are put in the
        // intent first.
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundleOf(CropImage.CROP_IMAGE_EXTRA_OPTIONS to options))
        super.onCreate(savedInstanceState)
    }

    // With more than one ratio, each one is a menu entry that sets the crop window's ratio.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val shown = super.onCreateOptionsMenu(menu)
        if (ratios.size > 1) {
            ratios.forEachIndexed { index, ratio -> menu.add(Menu.NONE, index, Menu.NONE, ratio.shortName) }
        }
        return shown
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ids that are not indexes of ratios fall through to the base handler.
        val ratio = ratios.getOrNull(item.itemId) ?: return super.onOptionsItemSelected(item)
        findViewById<CropImageView>(CropperR.id.cropImageView).setAspectRatio(ratio.aspectRatioX, ratio.aspectRatioY)
        return true
    }

    /**
     * When uri is null, the added extra is null too.
     */
    override fun getResultIntent(uri: Uri?, error: Exception?, sampleSize: Int): Intent =
        super.getResultIntent(uri, error, sampleSize).putExtra(CROP_IMAGE_RESULT_KEY, uri?.toString())

    companion object {
        const val ASPECT_RATIO_ARGUMENT_KEY = "ASPECT_RATIO_ARGUMENT_KEY"
        const val CROP_IMAGE_RESULT_KEY = "CROP_IMAGE_RESULT_KEY"
    }
}
