package onboarding

import androidx.viewpager2.widget.ViewPager2

// The onboarding pager's page-change callback (kind 0, target the onboarding fragment). Continue
// reads the pager's current page itself, so a page change needs no action here.
class PageChangeListener(val kind: Int, val target: Any) : ViewPager2.OnPageChangeCallback()
