/*
 * Inflates FragmentOnboardingPage2Binding as a function value, which OnboardingFragment1 passes to
 * BaseFragment as its bindingInflater.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentOnboardingPage2Binding

/**
 * An inflater for the [FragmentOnboardingPage2Binding].
 */
object OnboardingPage2BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPage2Binding {

    /**
     * Forwards the inflater, parent and attach flag straight to the generated inflate method.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentOnboardingPage2Binding = FragmentOnboardingPage2Binding
        .inflate(inflater, parent, attachToParent)
}
