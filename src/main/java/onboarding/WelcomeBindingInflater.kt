/*
 * Exposes WelcomeBinding.inflate as the welcome screen's BindingInflater.
 */
package onboarding

import binding.BindingInflater
import databinding.WelcomeBinding

val WelcomeBindingInflater: BindingInflater<WelcomeBinding> = WelcomeBinding::inflate
