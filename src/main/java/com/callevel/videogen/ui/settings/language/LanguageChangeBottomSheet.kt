/*
 * Presents a bottom sheet of language radio buttons that opens with the stored language checked,
 * and passes check changes and the save press to outside listeners. The attach methods and
 * getContext set up a wrapped context and a lazily built component. onGetLayoutInflater also uses
 * the wrapper, so inflated views see it. onCreateView must succeed before onViewCreated, which
 * reads the binding it stores. The selection flow is then collected for as long as the sheet's
 * view exists.
 */
package com.callevel.videogen.ui.settings.language

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.ListBinding
import app.listener.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R
import components.ComponentManager
import components.FragmentContextWrapper
import generated.GeneratedComponentOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import language.LanguageCheckedListener
import language.LanguageSheetInjector
import model.AppLanguage
import prefs.LanguageStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewmodels.HiltViewModelFactories
import androidx.viewbinding.ViewBindings

class LanguageChangeBottomSheet : BottomSheetDialogFragment(), GeneratedComponentOwner {

    var componentContext: FragmentContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: ComponentManager? = null
    var binding: ListBinding? = null
    lateinit var selectedLanguage: AppLanguage
    // The checked language, followed by collectLanguageSelection.
    val selection = MutableStateFlow<AppLanguage?>(null)
    val componentManagerLock = Any()
    var injected = false

    // Wraps the base context once so the fragment's component can be resolved from it
    fun initializeComponentContext() {
        // The null check fixes the wrapper and the flag for the fragment's lifetime, so a later
        // attach keeps the first wrapper.
        if (componentContext == null) {
            // Reads super.getContext() because calling the overridden getContext here would
            // re-enter this method before componentContext is set and recurse without end.
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = android.support.v4.media.session.b_2.j(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null while there is no base context unless the flag is set; in that case the
        // stored wrapper is returned even without a base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // The condition is true on the first attach, when no wrapper exists yet, or when the
        // existing wrapper resolves to the same activity. Attaching to a different activity makes
        // it false.
        android.support.v4.media.session.b_2.a(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // injected limits the component lookup to one run per instance. The base onAttach(Context)
        // can itself call onAttach(Activity), so both overloads check the flag.
        if (!injected) {
            injected = true
            generatedComponent() as LanguageSheetInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as LanguageSheetInjector
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.sheet_language_select, container, false)
        // Binds the sheet's views; the first missing one is reported by its ID
        var missingId = R.id.language_group
        val list = ViewBindings.findChildViewById(root, R.id.language_group) as RadioGroup?
        if (list != null) {
            missingId = R.id.dragHandle
            if ((ViewBindings.findChildViewById(root, R.id.dragHandle) as BottomSheetDragHandleView?) != null) {
                missingId = R.id.radio_english
                val header = ViewBindings.findChildViewById(root, R.id.radio_english) as MaterialRadioButton?
                if (header != null) {
                    missingId = R.id.radio_german
                    val footer = ViewBindings.findChildViewById(root, R.id.radio_german) as MaterialRadioButton?
                    if (footer != null) {
                        missingId = R.id.radio_hindi
                        val empty = ViewBindings.findChildViewById(root, R.id.radio_hindi) as MaterialRadioButton?
                        if (empty != null) {
                            missingId = R.id.radio_gujarati
                            val extra = ViewBindings.findChildViewById(root, R.id.radio_gujarati) as MaterialRadioButton?
                            if (extra != null) {
                                missingId = R.id.save_button
                                val hint = ViewBindings.findChildViewById(root, R.id.save_button) as MaterialButton?
                                if (hint != null) {
                                    missingId = R.id.title
                                    if ((ViewBindings.findChildViewById(root, R.id.title) as MaterialTextView?) != null) {
                                        // Requires the layout's root to be a ConstraintLayout.
                                        // dragHandle and title are only checked for presence and
                                        // are not passed to the binding.
                                        val layout = root as ConstraintLayout
                                        binding = ListBinding(layout, list, header, footer, empty, extra, hint, 0)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the ID of the lookup that failed, because each branch sets it
        // just before searching. If radio_german is absent, for example, the message names that
        // resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check skips the lock once a manager exists. The
        // locked check stops two threads that both saw null from building two managers, and
        // @Volatile makes the write visible to other threads.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // Not null here, since this class only ever assigns the field a new manager and never
        // clears it.
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a context wrapper tied to this fragment instead
        // of the plain host context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the stored language on each view creation. HINDI, GUJARATI and GERMAN each pick
        // their own button, and every other value falls to header.
        val lang = LanguageStore.currentLanguage()
        selectedLanguage = lang
        val rb: CompoundButton = when (lang) {
            AppLanguage.HINDI -> binding!!.empty as MaterialRadioButton
            AppLanguage.GUJARATI -> binding!!.extra as MaterialRadioButton
            AppLanguage.GERMAN -> binding!!.footer as MaterialRadioButton
            else -> binding!!.header as MaterialRadioButton
        }
        // The button is checked before the group's listener is attached below, so this initial
        // check never reaches LanguageCheckedListener.
        rb.isChecked = true

        (binding!!.list as RadioGroup).setOnCheckedChangeListener(LanguageCheckedListener(this))

        (binding!!.hint as MaterialButton).setOnClickListener(ViewClickDispatcher(18, this))

        // Launched in the view lifecycle scope, so the collection is cancelled when the sheet's
        // view is destroyed and starts again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { collectLanguageSelection(this@LanguageChangeBottomSheet) }
    }

    /**
     * ViewModel lookups from this sheet go through the factory returned here, which is built over
     * the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
