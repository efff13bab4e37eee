/*
 * Runs an email and password login in a bottom sheet. Text changes in the two fields go to
 * watchers, the submit press goes through a click dispatcher, and a view model publishes each
 * outcome as an event. Attach, getContext and generatedComponent set up the context wrapper and
 * the component manager once per instance. observeViewModel collects events while the view exists
 * and clears the host's loading state before each one is handled. updateSubmitState enables the
 * submit button from the current contents of the two fields.
 */
package com.callevel.videogen.ui.settings.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.FormBinding
import app.listener.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R
import components.ComponentManager
import components.FragmentContextWrapper
import generated.GeneratedComponentOwner
import kotlinx.coroutines.launch
import app.generate.StateCollector
import com.callevel.videogen.ui.base.BaseActivity
import login.LoginUiEvent
import login.CredentialWatcher
import login.LoginSheetInjector
import app.login.LoginViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewmodels.HiltViewModelFactories
import androidx.viewbinding.ViewBindings

class LoginBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentOwner {

    var componentContext: FragmentContextWrapper? = null
    var disableGetContextFix = false
    @Volatile
    var componentManager: ComponentManager? = null
    var binding: FormBinding? = null
    val componentManagerLock = Any()
    var injected = false
    /**
     * Created lazily on first access, scoped to this fragment, through the factory that
     * defaultViewModelProviderFactory below returns.
     */
    val viewModel: LoginViewModel by viewModels()

    // Wraps the base context once so the fragment's component can be resolved from it
    fun initializeComponentContext() {
        // The body runs only once per instance. It reads super.getContext() so it does not recurse
        // into the override below.
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = android.support.v4.media.session.b_2.j(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // With no base context and the flag unset this returns null. Otherwise it returns the one
        // stored wrapper, even after the base context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // The condition holds when no wrapper exists yet or when the existing one belongs to the
        // same activity. A second attach to a different activity makes it false.
        android.support.v4.media.session.b_2.a(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // Whichever onAttach overload runs first performs the component lookup, and the flag stops
        // the other one from repeating it.
        if (!injected) {
            injected = true
            generatedComponent() as LoginSheetInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as LoginSheetInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_login, container, false)
        // Binds the sheet's views; the first missing one is reported by its ID
        var missingId = R.id.description
        // Each lookup sets missingId first, so if the description or any later view is absent, the
        // exception below names exactly that view.
        if ((ViewBindings.findChildViewById(view, R.id.description) as MaterialTextView?) != null) {
            missingId = R.id.dragHandle
            if ((ViewBindings.findChildViewById(view, R.id.dragHandle) as BottomSheetDragHandleView?) != null) {
                missingId = R.id.email_edit_text
                val emailEditText = ViewBindings.findChildViewById(view, R.id.email_edit_text) as TextInputEditText?
                if (emailEditText != null) {
                    missingId = R.id.email_layout
                    if ((ViewBindings.findChildViewById(view, R.id.email_layout) as TextInputLayout?) != null) {
                        missingId = R.id.login_button
                        val submitButton = ViewBindings.findChildViewById(view, R.id.login_button) as MaterialButton?
                        if (submitButton != null) {
                            missingId = R.id.password_edit_text
                            val passwordEditText = ViewBindings.findChildViewById(view, R.id.password_edit_text) as TextInputEditText?
                            if (passwordEditText != null) {
                                missingId = R.id.password_layout
                                if ((ViewBindings.findChildViewById(view, R.id.password_layout) as TextInputLayout?) != null) {
                                    missingId = R.id.title
                                    if ((ViewBindings.findChildViewById(view, R.id.title) as MaterialTextView?) != null) {
                                        // The binding keeps only the root, the two text fields and
                                        // the button. description, dragHandle, both input layouts
                                        // and title are checked for presence only.
                                        val layout = view as ConstraintLayout
                                        binding = FormBinding(layout, emailEditText, submitButton, passwordEditText)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if password_layout is missing, missingId is R.id.password_layout and
        // getResourceName expands it to its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check avoids the lock once a manager exists, and the
        // inner one stops two threads from each creating a manager. @Volatile publishes the
        // assignment to other threads.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // Safe to dereference because the field is only ever assigned a new manager and is never
        // reset in this class.
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater receive a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    /**
     * The binding is non-null here because onCreateView either stores it or throws. Each text
     * field gets its own CredentialWatcher, created with 0 and 1 respectively, and the button's
     * clicks go through the dispatcher created with 19.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.first as TextInputEditText).addTextChangedListener(CredentialWatcher(this, 0))
        (binding!!.second as TextInputEditText).addTextChangedListener(CredentialWatcher(this, 1))
        (binding!!.third as MaterialButton).setOnClickListener(ViewClickDispatcher(19, this))
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and a
        // new one starts on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { observeViewModel() }
    }

    // Each outcome of a login ends the request: the loading overlay goes, then the sheet closes or
    // shows the error.
    suspend fun observeViewModel() {
        // Each event first clears loading on the host, which must be a BaseActivity for the cast
        // to succeed. requireActivity throws IllegalStateException if the sheet is no longer
        // attached when an event arrives.
        viewModel.events.collect {
            (requireActivity() as BaseActivity).setLoading(false)
            StateCollector<LoginUiEvent>(16, this).emit(it)
        }
    }

    /**
     * viewModels() above resolves LoginViewModel through this factory, which is built over the
     * fragment's default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        // Submit is enabled once both fields are non-blank and at least five characters long
        @JvmStatic
        fun updateSubmitState(fragment: LoginBottomSheetFragment) {
            (fragment.binding!!.third as MaterialButton).isEnabled =
                !(fragment.binding!!.first as TextInputEditText).text.isNullOrBlank() &&
                    !(fragment.binding!!.second as TextInputEditText).text.isNullOrBlank() &&
                    (fragment.binding!!.first as TextInputEditText).text.toString().length >= 5 &&
                    (fragment.binding!!.second as TextInputEditText).text.toString().length >= 5
        }
    }
}
