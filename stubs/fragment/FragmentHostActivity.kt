package fragment

import androidx.fragment.app.FragmentController

// Stands in for androidx.fragment's FragmentActivity as far as its package-private fragment
// controller is read.
interface FragmentHostActivity {
    val fragments: FragmentController
}
