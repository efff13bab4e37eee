package com.callevel.videogen.ui.splash

import C7.GenerationResultType
import D7.ProgressBinding
import I.b_2
import K7.BaseFragment
import X8.A_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.S_2
import com.callevel.videogen.ui.main.MainActivity
import app.splash.SplashBindingInflater
import app.splash.SplashInitializer
import app.splash.SplashLifecycleLauncher
import n0.E_2

class SplashFragment : BaseFragment(SplashBindingInflater.INSTANCE) {

    override val screenType: GenerationResultType
        get() = GenerationResultType.Splash

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        val linearProgress: View = (binding!! as ProgressBinding).linearProgress
        with(linearProgress.layoutParams as ViewGroup.MarginLayoutParams) {
            // The inset is added to the current margin, so repeated calls add up: a margin of 16
            // plus an inset of 48 gives 64, and a second call with 48 gives 112.
            bottomMargin = bottomInset + bottomMargin
            // The params are assigned back so the view picks up the changed margin.
            linearProgress.layoutParams = this
        }
    }

    override fun d0(bundle: Bundle?) {
        super.d0(bundle)
        A_2.q(S_2.f(this), null, null, SplashLifecycleLauncher(this, null), 3)
        A_2.q(S_2.f(this), null, null, SplashInitializer(this, null), 3)
    }

    // Publishes a dynamic launcher shortcut that opens the offer page.
    fun addOfferShortcut() {
        val intent = Intent(s0(), MainActivity::class.java)
        val intents = arrayOf(intent)
        // The array already holds this same Intent, so the action and extra set after it was built
        // are still included.
        intent.action = "android.intent.action.VIEW"
        intent.putExtra("shortcut_page", "shortcut_offer")
        val activity: E_2 = s0()
        val shortcut = b_2()
        shortcut.a = activity
        shortcut.b = "shortcut_offer"
        shortcut.e = R(2132017714)
        shortcut.f = R(2132017713)
        val context: Context = s0()
        shortcut.h = IconCompat.a(context.resources, context.packageName, 2131230899)
        shortcut.c = intents
        // A shortcut needs a non-empty label and at least one intent, so both are checked before
        // it is published.
        if (TextUtils.isEmpty(shortcut.e)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }
        val shortcutIntents = shortcut.c
        if (shortcutIntents == null || shortcutIntents.isEmpty()) {
            throw IllegalArgumentException("Shortcut must have an intent")
        }
        I.d_2.B(s0(), shortcut)
    }
}
