/*
 * Runs the splash screen on top of BaseFragment with a FragmentSplashBinding. In onCreate it
 * starts two coroutines, launchSplashState and initializeSplash, in the fragment's lifecycle
 * scope, so they run side by side. States reach the UI through onState, which hands them to a
 * StateCollector. The fragment can also publish a launcher shortcut that opens MainActivity with
 * an extra naming the offer page, and it pushes the progress bar up by the bottom system inset.
 */
package com.callevel.videogen.ui.splash

import analytics.Screen
import app.binding.FragmentSplashBinding
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import ui.media.BaseFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.callevel.videogen.ui.main.MainActivity
import app.splash.SplashBindingInflater
import app.splash.initializeSplash
import app.splash.launchSplashState
import app.generate.StateCollector
import com.callevel.videogen.R

class SplashFragment : BaseFragment<FragmentSplashBinding>(SplashBindingInflater) {

    override val screen: Screen
        get() = Screen.Splash

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        val linearProgress: View = binding.progress
        with(linearProgress.layoutParams as ViewGroup.MarginLayoutParams) {
            // Adds the inset to the margin the view already has, so a layout margin of 16 px with
            // a 48 px inset gives 64 px.
            bottomMargin = bottomInset + bottomMargin
            // Assigning the params back requests a new layout so the changed margin takes effect.
            linearProgress.layoutParams = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both coroutines are started in onCreate, before any view exists, and they follow the
        // fragment's lifecycle, not the view's.
        lifecycleScope.launch { launchSplashState() }
        lifecycleScope.launch { initializeSplash() }
    }

    suspend fun onState(state: Any) = StateCollector<Any>(19, this).emit(state)

    // Publishes a dynamic launcher shortcut that opens the offer page.
    fun addOfferShortcut() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // The array holds the same Intent object, so the action and extra set below still end up
        // in the shortcut.
        val intents = arrayOf(intent)
        intent.action = "android.intent.action.VIEW"
        intent.putExtra("shortcut_page", "shortcut_offer")
        val activity = requireActivity()
        val context: Context = requireActivity()
        // The fixed id "shortcut_offer" means a later push replaces the existing dynamic shortcut
        // with that id instead of adding a second one.
        val shortcut = ShortcutInfoCompat.Builder(activity, "shortcut_offer")
            .setShortLabel(getString(R.string.shortcut_offer_short))
            .setLongLabel(getString(R.string.shortcut_offer_long))
            .setIcon(IconCompat.createWithResource(context.resources, context.packageName, R.drawable.ic_shortcut_gift))
            .setIntents(intents)
            .build()
        // Fails if the short label resolves to empty text, for example an empty string resource.
        if (TextUtils.isEmpty(shortcut.shortLabel)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }
        val shortcutIntents = shortcut.intents
        if (shortcutIntents == null || shortcutIntents.isEmpty()) {
            throw IllegalArgumentException("Shortcut must have an intent")
        }
        // The shortcut is only pushed after both checks pass.
        ShortcutManagerCompat.pushDynamicShortcut(requireActivity(), shortcut)
    }
}
