package app.result

import com.callevel.videogen.ui.result.ResultFragment
import com.google.android.material.slider.Slider

// Seeks the player when the user moves the timeline; the ticker leaves the slider alone meanwhile.
class ResultSliderChangeListener(
    private val fragment: ResultFragment,
) : Slider.OnChangeListener, Slider.OnSliderTouchListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            fragment.player.seekTo(value.toLong())
        }
    }

    override fun onStartTrackingTouch(slider: Slider) {
        fragment.canUpdateProgress = false
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.canUpdateProgress = true
    }
}
