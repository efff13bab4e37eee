/*
 * Handles a click on one of three package rows: index 0 or 1 selects that package, and any other
 * index selects the third, so the list needs at least three entries.
 */
package app.paywall.credits

import app.paywall.items.PackageUiModel
import android.view.View
import com.callevel.videogen.ui.paywall.credits.PaywallCreditFragment

class PackageClickListener(
    private val fragment: PaywallCreditFragment,
    private val packages: List<PackageUiModel>,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.viewModel.selectPackage(packages[0])
            1 -> fragment.viewModel.selectPackage(packages[1])
            else -> fragment.viewModel.selectPackage(packages[2])
        }
    }
}
