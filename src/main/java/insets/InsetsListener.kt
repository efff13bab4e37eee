package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.callevel.videogen.ui.paywall.PaywallActivity

// Hands the paywall activity's system bar insets to its fragments through the activity's
// MainViewModel, as the main activity's listener does.
class InsetsListener(val kind: Int, val activity: PaywallActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val viewModel = activity.mainViewModel
        viewModel.viewportWidth = bars.top
        viewModel.viewportHeight = bars.bottom
        viewModel.listeners.forEach { it.applyInsets(bars.top, bars.bottom) }
        return insets
    }
}
