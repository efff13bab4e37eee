/*
 * Opens one of the generate screen's three option drop-downs when a chip is tapped. The same
 * menuIndex chooses both the chip the popup hangs under and the GenerateItemAction type that
 * receives the picked item, so each anchor and its handler stay paired.
 */
package app.generate

import android.view.View
import app.paywall.menu.MenuItem
import app.popup.DropDownMenu
import com.callevel.videogen.ui.generate.GenerateFragment

class ChipMenuClickListener(
    val fragment: GenerateFragment,
    val menuItems: List<MenuItem>,
    val menuIndex : Int,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 0 anchors under resolutionChip and 1 under ratioChip. Every other value anchors
        // under durationChip, but only 2 reaches GenerateItemAction's duration branch.
        when(menuIndex) {
            0 -> { val menu = DropDownMenu(
                fragment.requireContext(),
                menuItems,
                GenerateItemAction(fragment,menuIndex)
            )
                // Zero x and y offsets place the popup directly below the chip's bottom-left
                // corner.
                menu.popupWindow.showAsDropDown(fragment.binding.resolutionChip, 0, 0)
            }
            1 -> {
                val menu = DropDownMenu(
                    fragment.requireContext(),
                    menuItems,
                    GenerateItemAction(fragment,menuIndex)
                )
                menu.popupWindow.showAsDropDown(
                    fragment.binding.ratioChip,
                    0,
                    0
                )
            }
            else -> {
                val menu = DropDownMenu(
                    fragment.requireContext(),
                    menuItems,
                    GenerateItemAction(fragment,menuIndex)
                )
                menu.popupWindow.showAsDropDown(fragment.binding.durationChip, 0, 0)
            }
        }
    }
}
