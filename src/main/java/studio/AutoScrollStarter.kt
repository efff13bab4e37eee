/*
 * Every five seconds while the fragment is at least STARTED, smooth-scrolls the featured list to
 * the next item and wraps at the end (with 4 items, page 3 goes to 0); a missing or empty adapter
 * skips the step.
 */
package studio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.studio.StudioFragment
import kotlinx.coroutines.delay

internal suspend fun StudioFragment.startAutoScroll() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        while (true) {
            delay(5000)
            val count = binding.featuredList.adapter?.itemCount ?: 0
            if (count > 0) {
                currentPage = (currentPage + 1) % count
                binding.featuredList.smoothScrollToPosition(currentPage)
            }
        }
    }
}
