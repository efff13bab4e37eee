/*
 * Lists the user's generated videos with pull-to-refresh, selection and delete actions, plus a
 * link to the subscription screen. onViewCreated wires the list adapter, toolbar and refresh
 * control, starts collectHistoryState on the view lifecycle, then requests data through
 * loadVideos. The adapter's two click handlers and the action-mode callback all receive this
 * fragment, so they reach back through members such as toggleSelection, showEmptyState, actionMode
 * and viewModel.
 */
package com.callevel.videogen.ui.history

import com.callevel.videogen.databinding.FragmentHistoryBinding as HistoryBinding
import history.HistoryViewModel
import history.SelectionActionModeCallback
import history.VideoAdapter
import history.VideoClickHandler
import ui.media.BaseFragment
import analytics.Screen
import app.model.Video
import history.collectHistoryState
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryFragment : BaseFragment<HistoryBinding>(HistoryBinding::inflate) {

    override val screen: Screen
        get() = Screen.History

        var actionMode: ActionMode? = null

        val viewModel by viewModels<HistoryViewModel>()

        /**
         * Lazy because onSelectListener and onDeleteListener are declared further down; an eager
         * initializer would run first and pass them as null, while the first read in onViewCreated
         * comes after every property is set.
         */
        val adapterHolder = lazy { VideoAdapter(onSelectListener, onDeleteListener) }

        override fun applyInsets(statusBar: Int, navBar: Int) {
            with(binding.appBarLayout) {
                // Handle status bar
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Margin and padding are added to their current values rather than set, so
                    // each call grows them by the inset again.
                    topMargin += statusBar
                }
            }

            with(binding.list) {
                // Handle nav bar
                updatePadding(bottom = paddingBottom + navBar)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            with(binding.list) {
                setHasFixedSize(true)
                adapter = adapterHolder.value
            }

            binding.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Returning true marks the item as handled; any other id returns false and stays
            // unhandled here.
            binding.toolbar.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.select_all -> {
                        viewModel.selectAll()
                        true
                    }

                    R.id.pro -> {
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_subscriptionFragment))
                        true
                    }

                    else -> false
                }
            }

            binding.historySwipeRefresh.setOnRefreshListener(viewModel::refresh)

            // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
            // destroyed and launched again with the next view.
            viewLifecycleOwner.lifecycleScope.launch {
                collectHistoryState(this@HistoryFragment)
            }

            viewModel.loadVideos()
        }

        fun showEmptyState() = with(binding) {
            emptyStateGroup.isVisible = true
            historySwipeRefresh.isVisible = false
        }

        fun toggleSelection(item: Video) {
            with(viewModel) {
                // Looks the item up by id in the current state; if it is gone the toggle is
                // skipped, otherwise its selection is inverted.
                val video = state.value.videos.find { it.video.id == item.id } ?: return@with

                if (video.isSelected) {
                    setSelected(item.id, false)
                } else {
                    setSelected(item.id, true)
                }
            }
        }

        val onSelectListener = VideoClickHandler(this, 0)

        val onDeleteListener = VideoClickHandler(this, 1)

        val actionModeCallback = SelectionActionModeCallback(this)
}
