package app.splash

import binding.BindingInflater
import app.binding.ProgressBinding as FragmentSplashBinding

internal val SplashBindingInflater: BindingInflater<FragmentSplashBinding> = FragmentSplashBinding::inflate
