package app.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(
    fragment: Fragment,
    val pages: List<OnboardPageUiModel>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = pages.size

    // A page with a prompt types it out over its clip; the others show a title and a description.
    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        val fragment = if (page.videoPlayerText.isNotEmpty()) OnboardingFragment2() else OnboardingFragment1()
        fragment.arguments = bundleOf(
            OnboardingFragment1.ARGS_URI_KEY to page.videoAssetPath,
            OnboardingFragment1.ARGS_PROMPT_KEY to page.videoPlayerText,
            OnboardingFragment1.ARGS_TITLE_KEY to page.pageTitle,
            OnboardingFragment1.ARGS_DESC_KEY to page.bodyText,
            OnboardingFragment1.ARGS_POSITION_KEY to position,
        )
        return fragment
    }
}
