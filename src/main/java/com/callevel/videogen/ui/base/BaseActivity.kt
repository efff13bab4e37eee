/*
 * Base activity that, before the framework's onCreate, wraps the app's singleton component in a
 * RetainedComponent and injects itself. It makes that component's factory the default for view
 * models and can also switch the system bars to full screen.
 */
package com.callevel.videogen.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.main.RetainedComponent
import com.callevel.videogen.App

abstract class BaseActivity : AppCompatActivity() {
    lateinit var retainedComponent: RetainedComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as App).component
        retainedComponent = RetainedComponent(component)
        component.inject(this)
        // super.onCreate comes last because restoring state there can recreate fragments and view
        // models, which need retainedComponent and the injected fields.
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = retainedComponent.viewModelFactory

    open fun showLoading(isLoading: Boolean) {
    }

    /**
     * Does nothing unless a subclass overrides showLoading.
     */
    open fun setLoading(loading: Boolean) = showLoading(loading)

    fun setFullScreen(enable: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (enable) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
