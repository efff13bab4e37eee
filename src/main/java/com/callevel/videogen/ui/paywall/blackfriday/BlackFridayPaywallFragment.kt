package com.callevel.videogen.ui.paywall.blackfriday

import analytics.AnalyticsScreen
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.media.session.FragmentContextChecks
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.PaywallBinding
import app.events.ResourceResolver
import app.main.GeneratedComponentOwner
import app.paywall.PaywallViewModel as ActivityPaywallViewModel
import ui.media.ViewModelBase
import kotlinx.coroutines.launch
import managers.ComponentManager
import managers.FragmentContextWrapper
import paywall.BlackFridayComponent
import paywall.PaywallCallbacks
import paywall.PaywallClickListener
import paywall.PaywallState
import paywall.PaywallViewModel
import app.paywall.items.StringListAdapter
import ui.media.BaseFragment

/**
 * Paywall screen that reads its args and offering from the activity's view model, with five
 * buttons.
 */
class BlackFridayPaywallFragment : BaseFragment<PaywallBinding>(PaywallBinding::inflate), GeneratedComponentOwner {

    private val componentLock = Any()
    private val paywallViewModel: PaywallViewModel by viewModels()
    private val activityPaywallViewModel: ActivityPaywallViewModel by activityViewModels()
    private var injected = false
    @Volatile
    private var componentManager: ComponentManager? = null
    private var contextWrapper: FragmentContextWrapper? = null
    private lateinit var benefitAdapter: StringListAdapter
    private var contextInjected = false

    override val screenEvent = AnalyticsScreen.PaywallSubscriptions

    private val callbacks = PaywallCallbacks(this)

    override fun getContext(): Context? =
        if (super.getContext() == null && !contextInjected) null else provideContext()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The wrapper survives detach, so a second attach must reach the same activity.
        check(wrapper == null || ComponentManager.findActivity(wrapper) == activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        // The wrapper must exist before the component is built.
        provideContext()
        // onAttach(Context) also calls onAttach(Activity) when hosted by an activity. This flag
        // keeps the component lookup to once.
        if (!injected) {
            injected = true
            // The component must be this fragment's injector
            generatedComponent() as BlackFridayComponent
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        provideContext()
        if (!injected) {
            injected = true
            // The component must be this fragment's injector
            generatedComponent() as BlackFridayComponent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.inject(this)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run { cloneInContext(FragmentContextWrapper(this, this@BlackFridayPaywallFragment)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity sets args in onCreate before any fragment view exists.
        val requiredViewModel = paywallViewModel.apply {
            val parentViewModel = activityPaywallViewModel
            args = parentViewModel.args
            offering = parentViewModel.offering
        }
        // Runs in viewModelScope, so it outlives the view, unlike the view-scoped launch below.
        requiredViewModel.viewModelScope.launch {
            requiredViewModel.buildState()
        }

        binding().apply {
            // OR-ing keeps the other paint flags while adding strike-through.
            priceText.paintFlags = priceText.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            benefitAdapter = StringListAdapter().also { benefits.adapter = it }
            benefits.setHasFixedSize(true)
            // Each button gets a distinct index from 0 to 4.
            restoreButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 0))
            termsText.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 1))
            subscribeButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 2))
            closeButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 3))
            backButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 4))
            // Drawable alpha runs from 0 to 255, so 50 is about 20% opacity.
            closeButton.background.alpha = 50
            // Cancelled when the view is destroyed, so it never touches a stale binding.
            viewLifecycleOwner.lifecycleScope.launch {
                val currentState = paywallViewModel.initializeState()
                when (currentState) {
                    is PaywallState.Freemium -> {
                        val freemiumState = PaywallState.Freemium(currentState.annualProduct, currentState.benefits)
                        freemiumState.updateAnnual(requiredViewModel.freemiumAnnual)
                    }

                    else -> paywallViewModel.initializeState()
                }
            }
        }
    }

    override fun onViewportChanged(top: Int, bottom: Int) {
        // Adds the inset to the current margin. A 16px bottom margin with a 48px inset becomes
        // 64px.
        binding().termsText.layoutParams = (binding().termsText.layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin += bottom }
        binding().closeButton.layoutParams = (binding().closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin += top }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelBase.wrap(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * The wrapper and contextInjected are set once, from the first base context seen.
     */
    private fun provideContext(): Context? {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextInjected = FragmentContextChecks.isOwnerContext(super.getContext())
        }
        return contextWrapper
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // The manager is non-null by this point, since the block above assigns it when absent.
        return componentManager!!.generatedComponent()
    }
}
