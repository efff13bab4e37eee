/*
 * A span for the welcome screen's legal text. On click, it navigates the fragment to the legal
 * page, with the page chosen by kind.
 */
package onboarding

import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import app.main.ActionGlobalLegalFragment
import com.callevel.videogen.ui.onboarding.WelcomeFragment

// The legal agreement's links: kind 0 opens the terms, kind 1 the privacy policy.
class OnboardingLinkSpan(val fragment: WelcomeFragment, val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any kind other than 0 opens the privacy policy.
        val url = when (kind) {
            0 -> "https://appmaker.example/app/agreement/terms"
            else -> "https://appmaker.example/app/agreement/policy"
        }
        fragment.findNavController().navigate(ActionGlobalLegalFragment(url))
    }
}
