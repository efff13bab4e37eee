/*
 * Inflation function used to build the splash fragment's view binding.
 */
package app.splash

import binding.BindingInflater
import app.binding.FragmentSplashBinding

internal val SplashBindingInflater: BindingInflater<FragmentSplashBinding> = FragmentSplashBinding::inflate
