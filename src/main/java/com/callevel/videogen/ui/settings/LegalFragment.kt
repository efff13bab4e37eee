/*
 * Shows a web page in a WebView inside a BaseFragment. The URL comes from the navigation
 * arguments, and the WebView's margins are pushed clear of the system insets.
 */
package com.callevel.videogen.ui.settings

import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import app.binding.FragmentLegalBinding
import ui.media.BaseFragment
import analytics.Screen
import app.databinding.settings.LegalFragmentInflater
import settingsscreen.LegalFragmentArgs

class LegalFragment :
    BaseFragment<FragmentLegalBinding>(LegalFragmentInflater.INFLATER) {

    private val args by navArgs<LegalFragmentArgs>()

    override val screen = Screen.Legal

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        // Insets are added to the existing margins rather than replacing them, which keeps any
        // margins set by the layout.
        binding.webView.updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> {
            topMargin += topInset
            bottomMargin += bottomInset
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.webView) {
            // The URL is loaded exactly as passed in the navigation arguments.
            loadUrl(args.url)
            settings.javaScriptEnabled = false
        }
    }
}
