package app.splash

import app.startup.BindingInflater
import com.callevel.videogen.databinding.FragmentSplashBinding

internal val SplashBindingInflater: BindingInflater<FragmentSplashBinding> = FragmentSplashBinding::inflate
