/*
 * Steps the cancel survey's pager forward or back on each click. At either end it leaves the pager
 * instead: forward goes to the cancel offer, and back pops the navigation back stack. Any
 * direction value other than DIRECTION_NEXT counts as back.
 */
package survey

import android.view.View
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.ui.settings.managesub.survey.CancelSurveyFragment
import navigation.Destination

class PageNavigationClickListener(
    private val fragment: CancelSurveyFragment,
    private val direction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (direction) {
            DIRECTION_NEXT -> {
                val binding = fragment.binding
                val index = binding.pager.currentItem
                // With 3 pages the last index is 2, so a next click there navigates away instead
                // of paging.
                if (index == fragment.pagerAdapter.pages.size - 1) {
                    fragment.navigateTo(Destination.CancelOffer)
                } else {
                    binding.pager.currentItem = binding.pager.currentItem + 1
                }
            }
            else -> {
                val binding = fragment.binding
                val index = binding.pager.currentItem
                // On the first page, back leaves the survey screen altogether.
                if (index == 0) {
                    fragment.findNavController().popBackStack()
                } else {
                    binding.pager.currentItem = binding.pager.currentItem - 1
                }
            }
        }
    }

    companion object {
        const val DIRECTION_NEXT = 0
    }
}
