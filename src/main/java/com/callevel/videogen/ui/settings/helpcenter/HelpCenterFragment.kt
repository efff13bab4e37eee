/*
 * Shows a help screen made of a toolbar and a list of six fixed articles, each built from a title
 * and a body string resource. onViewCreated wires the toolbar's navigation click to a click
 * dispatcher and submits the article list to the adapter once. applyInsets moves the app bar and
 * the list edges by the insets it is given.
 */
package com.callevel.videogen.ui.settings.helpcenter

import analytics.Screen
import app.binding.FragmentHelpcenterBinding as HelpCenterBinding
import app.listener.ViewClickDispatcher
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.R
import helpcenter.ArticleAdapter
import helpcenter.HelpArticle
import helpcenter.HelpArticleDiffCallback
import ui.media.BaseFragment

class HelpCenterFragment : BaseFragment<HelpCenterBinding>(HelpCenterBinding::inflate) {

    override val screen = Screen.HelpCenter

    /**
     * Adds to the current values rather than replacing them. The app bar's top margin grows by
     * topInset and the list's bottom padding grows by bottomInset; for example, a 16px padding
     * with a 48px inset becomes 64px.
     */
    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += topInset
        }
        binding.articleList.apply {
            updatePadding(bottom = paddingBottom + bottomInset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(17, this))
        // The adapter is created with the diff callback and then receives the whole article list
        // in one submit. The cast on the next line relies on the adapter set here being an
        // ArticleAdapter.
        binding.articleList.adapter = ArticleAdapter(HelpArticleDiffCallback)
        (binding.articleList.adapter as ArticleAdapter).submitList(listOf(
            HelpArticle(R.string.help_article_1_title, R.string.help_article_1_body),
            HelpArticle(R.string.help_article_2_title, R.string.help_article_2_body),
            HelpArticle(R.string.help_article_3_title, R.string.help_article_3_body),
            HelpArticle(R.string.help_article_4_title, R.string.help_article_4_body),
            HelpArticle(R.string.help_article_5_title, R.string.help_article_5_body),
            HelpArticle(R.string.help_article_6_title, R.string.help_article_6_body)
        ))
    }

    // The toolbar's navigation: back to settings.
    fun navigateBack() {
        // Pops this destination off the navigation back stack. popBackStack returns false when
        // nothing was popped, and that result is ignored.
        findNavController().popBackStack()
    }
}
