package com.callevel.videogen.ui.history

import app.binding.HistoryBinding
import history.HistoryViewModel
import history.SelectionActionModeCallback
import history.VideoAdapter
import history.VideoClickHandler
import app.BaseFragment
import app.LoadingState
import screen.ScreenType
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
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

    override val screenType: ScreenType
        get() = ScreenType.History

        var actionMode: ActionMode? = null

        private val viewModel by viewModels<HistoryViewModel>()

        private val videoAdapter by lazy { VideoAdapter(onSelectListener, onDeleteListener) }

        override fun setupInsets(statusBar: Int, navBar: Int) {
            with(binding!!.appBarLayout) {
                // Handle status bar
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin += statusBar
                }
            }

            with(binding!!.list) {
                // Handle nav bar
                updatePadding(bottom = paddingBottom + navBar)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            with(binding!!.list) {
                setHasFixedSize(true)
                adapter = videoAdapter
            }

            binding!!.backButton.setOnClickListener {
                findNavController().navigateUp()
            }

            binding!!.toolbar.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.select_all -> {
                        viewModel.selectAll()
                        true
                    }

                    else -> false
                }
            }

            binding!!.historySwipeRefresh.setOnRefreshListener(viewModel::refresh)

            lifecycleScope.launch {
                viewModel.state.collect { state ->
                    videoAdapter.submitList(state.videos)
                    binding?.historySwipeRefresh?.isRefreshing =
                        state.loadingState == LoadingState.Loading

                    if (state.videos.isEmpty() && state.loadingState != LoadingState.Loading) {
                        showEmptyState()
                    }

                    if (state.videos.any { it.isSelected }) {
                        if (actionMode == null) {
                            actionMode = requireActivity().startActionMode(onBackListener)
                        }
                    } else {
                        actionMode?.finish()
                    }
                }
            }

            viewModel.loadItemsDelay()
        }

        private fun showEmptyState() = with(binding!!) {
            emptyStateGroup.isVisible = true
            historySwipeRefresh.isVisible = false
        }

        private val onSelectListener = VideoClickHandler { item ->
            with(viewModel) {
                val video = state.value.videos.find { it.video.id == item.id } ?: return@with

                if (video.isSelected) {
                    setSelected(item.id, false)
                } else {
                    setSelected(item.id, true)
                }
            }
        }

        private val onDeleteListener = VideoClickHandler { item ->
            view?.doOnPreDraw {
                viewModel.delete(item.id)
            }
        }

        private val onBackListener = SelectionActionModeCallback(this)
}
