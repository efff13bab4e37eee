/*
 * Feeds a ViewPager2 one SurveyPagesFragment per listed question, handing each page only its
 * question's id.
 */
package survey

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// One SurveyPagesFragment per question of the cancel survey.
class SurveyPagerAdapter(
    fragment: Fragment,
    val pages: List<QuestionListing>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = SurveyPagesFragment().apply {
        // The bundle carries just the id, under SURVEY_PAGE_ID_KEY, so the page must find its
        // question by that id.
        arguments = bundleOf("SURVEY_PAGE_ID_KEY" to pages[position].id)
    }
}
