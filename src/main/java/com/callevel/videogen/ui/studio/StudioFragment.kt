package com.callevel.videogen.ui.studio

import C7.GenerationResultType
import C7.ToolCallback
import D7.FragmentStudioBinding
import K7.BaseFragment
import K7.VideoCache
import N1.K_2
import T7.ActionResult
import X8.A_2
import X8.D_2
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.S_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import studio.AutoScrollStarter
import studio.FeaturedAdapter
import studio.StudioBindingInflater
import studio.StudioRepeatLauncher
import studio.StudioViewModel
import studio.ToolAdapter

@AndroidEntryPoint
class StudioFragment : BaseFragment(StudioBindingInflater.INSTANCE) {

    @Inject lateinit var videoCache: VideoCache

    val viewModel: StudioViewModel by viewModels()

    var currentPage: Int = 0

    var loadJob: D_2? = null

    override val screenType: GenerationResultType = GenerationResultType.Showcase

    val itemClickListener = ToolCallback(12, this)

    override fun p0(view: View, bundle: Bundle?) {
        super.p0(view, bundle)
        (binding!! as FragmentStudioBinding).progressView.progress = viewModel.savedProgress

        with(binding!! as FragmentStudioBinding) {
            firstToolList.adapter = ToolAdapter(itemClickListener)
            secondToolList.adapter = ToolAdapter(itemClickListener)
            thirdToolList.adapter = ToolAdapter(itemClickListener)
            val adapter = FeaturedAdapter(videoCache, itemClickListener)
            // This observer is removed in g0 before the adapter is cleared.
            f0.a(adapter.lifecycleObserver)
            featuredList.adapter = adapter

            secondToolList.setHasFixedSize(true)
            firstToolList.setHasFixedSize(true)
            thirdToolList.setHasFixedSize(true)
            featuredList.setHasFixedSize(true)
            K_2().a(featuredList)

            pagerIndicator.b(featuredList, G9.d_2())
        }

        // p0 can run again when the view is recreated while this fragment keeps loadJob, so the
        // older job is handled before the field is replaced.
        loadJob?.f(null)
        loadJob = A_2.q(S_2.f(this), null, null, AutoScrollStarter(this, null), 3)

        A_2.q(S_2.f(this), null, null, StudioRepeatLauncher(this, null), 3)
    }

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        with((binding!! as FragmentStudioBinding).contentView) {
            // Padding grows with each call, since the inset is added to the current bottom
            // padding.
            updatePadding(bottom = bottomInset + paddingBottom)
        }
    }

    override fun g0() {
        super.g0()

        with(binding!! as FragmentStudioBinding) {
            // This must come before the adapter is nulled, because the observer is reached through
            // featuredList.adapter and a null adapter would fail the cast.
            f0.f((featuredList.adapter as FeaturedAdapter).lifecycleObserver)
            featuredList.adapter = null
            firstToolList.adapter = null
            secondToolList.adapter = null
            thirdToolList.adapter = null
            viewModel.savedProgress = progressView.progress
        }
    }

    override fun onResult(result: ActionResult) {
        super.onResult(result)
    }
}
