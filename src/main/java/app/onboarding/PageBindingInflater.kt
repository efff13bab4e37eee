/*
 * Inflates FragmentOnboardingPageBinding as a function value, which OnboardingFragment2 passes to
 * BaseFragment as its bindingInflater.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentOnboardingPageBinding

/**
 * An inflater for the [FragmentOnboardingPageBinding].
 */
object PageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPageBinding {

    /**
     * Forwards the inflater, parent and attach flag unchanged to the generated inflate method.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentOnboardingPageBinding = FragmentOnboardingPageBinding
        .inflate(inflater, parent, attachToParent)
}
