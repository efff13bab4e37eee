/*
 * Inflates FragmentOnboardingBinding so a base fragment can take it as a plain function value.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentOnboardingBinding

/**
 * An inflater for the [FragmentOnboardingBinding].
 */
object OnboardingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding {

    /**
     * Passes all three arguments through unchanged to the generated inflate call.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentOnboardingBinding = FragmentOnboardingBinding
        .inflate(inflater, parent, attachToParent)
}
