package studio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.studio.StudioFragment
import kotlinx.coroutines.delay

internal suspend fun StudioFragment.startAutoScroll() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        while (true) {
            delay(5000)
            val count = binding.recyclerView.adapter?.a() ?: 0
            if (count > 0) {
                autoScrollIndex = (autoScrollIndex + 1) % count
                binding.recyclerView.g0(autoScrollIndex)
            }
        }
    }
}
