package bottomsheet

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Stands in for Material's private BottomSheetDialog.EdgeToEdgeCallback. It keeps the sheet, the
// insets and the window; the status-bar and padding changes the library makes are not reproduced.
class EdgeToEdgeCallback(
    @JvmField val bottomSheet: View?,
    @JvmField val insets: WindowInsetsCompat,
) : BottomSheetBehavior.BottomSheetCallback() {
    @JvmField
    var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
