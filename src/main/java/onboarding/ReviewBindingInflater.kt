/*
 * Exposes RootWithButtonBinding's inflate as a BindingInflater.
 */
package onboarding

import app.binding.RootWithButtonBinding
import binding.BindingInflater

val ReviewBindingInflater: BindingInflater<RootWithButtonBinding> = RootWithButtonBinding::inflate
