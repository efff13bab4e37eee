package app.generate

import android.view.View
import android.widget.PopupWindow
import app.binding.FragmentGenerateBinding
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
        when(menuIndex) {
            0 -> { val menu = DropDownMenu(
                fragment.requireContext(),
                menuItems,
                GenerateItemAction(fragment,menuIndex)
            )
                (menu.popupWindow as PopupWindow).showAsDropDown((fragment.binding!! as FragmentGenerateBinding).resolutionChip, 0, 0)
            }
            1 -> {
                val menu = DropDownMenu(
                    fragment.requireContext(),
                    menuItems,
                    GenerateItemAction(fragment,menuIndex)
                )
                (menu.popupWindow as PopupWindow).showAsDropDown(
                    (fragment.binding!! as FragmentGenerateBinding).ratioChip,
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
                (menu.popupWindow as PopupWindow).showAsDropDown((fragment.binding!! as FragmentGenerateBinding).durationChip, 0, 0)
            }
        }
    }
}
