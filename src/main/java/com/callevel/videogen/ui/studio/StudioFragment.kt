/*
 * Shows a showcase screen with three tool lists and a featured list that snaps one item at a time,
 * with a page indicator. All four adapters share one ToolCallback, and the featured adapter also
 * gets the injected VideoCache and observes the fragment's lifecycle. A progress value is restored
 * from StudioViewModel when the view is created and saved back when it is destroyed, so it
 * survives view recreation. onViewCreated also starts an auto-scroll coroutine, whose Job is kept,
 * and a StudioRepeatLauncher.
 */
package com.callevel.videogen.ui.studio

import analytics.Screen
import analytics.ToolCallback
import app.binding.FragmentStudioBinding
import ui.media.BaseFragment
import ui.media.VideoCache
import androidx.recyclerview.widget.PagerSnapHelper
import app.paywall.FragmentResult as ActionResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import studio.startAutoScroll
import studio.StudioAdapter as FeaturedAdapter
import studio.StudioBindingInflater
import studio.StudioRepeatLauncher
import studio.StudioViewModel
import studio.ToolAdapter

@AndroidEntryPoint
class StudioFragment : BaseFragment<FragmentStudioBinding>(StudioBindingInflater.INFLATER) {

    @Inject lateinit var videoCache: VideoCache

    val viewModel: StudioViewModel by viewModels()

    var currentPage: Int = 0

    /**
     * Holds the auto-scroll coroutine so that a later onViewCreated can cancel it before starting
     * a new one.
     */
    var loadJob: Job? = null

    override val screen: Screen = Screen.Showcase

    /**
     * A single instance, created with the fragment, is given to all four adapters.
     */
    val itemClickListener = ToolCallback(12, this)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Reads the value stored in onDestroyView, so a recreated view continues from the earlier
        // progress.
        binding.progressView.progress = viewModel.savedProgress

        with(binding) {
            firstToolList.adapter = ToolAdapter(itemClickListener)
            secondToolList.adapter = ToolAdapter(itemClickListener)
            thirdToolList.adapter = ToolAdapter(itemClickListener)
            val adapter = FeaturedAdapter(videoCache, itemClickListener)
            // This observer is removed in onDestroyView before the adapter is cleared.
            lifecycle.addObserver(adapter.lifecycleObserver)
            featuredList.adapter = adapter

            // Fixed size lets each RecyclerView skip measuring itself again when its adapter
            // contents change.
            secondToolList.setHasFixedSize(true)
            firstToolList.setHasFixedSize(true)
            thirdToolList.setHasFixedSize(true)
            featuredList.setHasFixedSize(true)
            // Snapping makes the featured list settle on one item after a fling, and the indicator
            // below follows that position.
            PagerSnapHelper().attachToRecyclerView(featuredList)

            pagerIndicator.attachToPager(featuredList, RecyclerViewAttacher())
        }

        // onViewCreated can run again when the view is recreated while this fragment keeps loadJob,
        // so the older job is handled before the field is replaced.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch { startAutoScroll() }

        lifecycleScope.launch { StudioRepeatLauncher(this@StudioFragment).launch() }
    }

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        with(binding.contentView) {
            // Adds the inset to the view's current bottom padding, so 8 px of padding with a 48 px
            // inset becomes 56 px.
            updatePadding(bottom = bottomInset + paddingBottom)
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // The cast expects featuredList to still hold the FeaturedAdapter set in
            // onViewCreated, so the observer is removed here, before the adapter is cleared.
            lifecycle.removeObserver((featuredList.adapter as FeaturedAdapter).lifecycleObserver)
            // Clearing the adapters means no adapter stays attached to RecyclerViews that belong
            // to the destroyed view.
            featuredList.adapter = null
            firstToolList.adapter = null
            secondToolList.adapter = null
            thirdToolList.adapter = null
            // Saved while the binding is still usable, before super.onDestroyView runs.
            viewModel.savedProgress = progressView.progress
        }
        super.onDestroyView()
    }

    override fun onResult(result: ActionResult) {
        super.onResult(result)
    }
}
