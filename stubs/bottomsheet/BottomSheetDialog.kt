package bottomsheet

import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Stands in for Material's BottomSheetDialog as its edge-to-edge insets code reads it: fields
// that the library keeps private.
interface BottomSheetDialog {
    var edgeToEdgeCallback: EdgeToEdgeCallback?
    val behavior: BottomSheetBehavior<*>
    val bottomSheet: View?
    val window: Window?
}
