/*
 * Shows a bottom sheet with a text field and an apply button, and hands promo results from a view
 * model back to the UI. onCreateView inflates sheet_promo, checks that six child views exist and
 * keeps only the apply button and the edit text in a LayoutButtonBinding. onViewCreated then
 * attaches a text watcher and a click listener that both refer back to this fragment, and starts
 * launchPromoFlow. Results come back through onEvent, which clears the host activity's loading
 * state and passes each result to a StateCollector. PromoViewModel is built through a Hilt
 * fragment factory.
 */
package com.callevel.videogen.ui.settings.promo

import app.listener.ViewClickDispatcher as ViewClickListener
import app.binding.LayoutButtonBinding
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.promo.launchPromoFlow
import app.promo.PromoViewModel
import app.promo.PromoResult
import app.generate.StateCollector
import androidx.lifecycle.ViewModelProvider
import com.callevel.videogen.ui.base.BaseActivity
import viewmodels.HiltViewModelFactories
import androidx.viewbinding.ViewBindings
import com.callevel.videogen.R

@AndroidEntryPoint
class PromoBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreateView finds every required view, and is set only there.
     */
    var binding: LayoutButtonBinding? = null

    val viewModel: PromoViewModel by viewModels()

    // Inflates the layout and binds its views, failing with the id of the first missing view.
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_promo, group, false)
        // Each step sets missingId to the view about to be looked up, so the failure names the
        // first view that is absent. For example, if apply_button is found but description is not,
        // the throw below reports R.id.description.
        var missingId = R.id.apply_button
        val button = ViewBindings.findChildViewById(view, R.id.apply_button) as MaterialButton?
        if (button != null) {
            missingId = R.id.description
            if ((ViewBindings.findChildViewById(view, R.id.description) as MaterialTextView?) != null) {
                missingId = R.id.dragHandle
                if ((ViewBindings.findChildViewById(view, R.id.dragHandle) as BottomSheetDragHandleView?) != null) {
                    missingId = R.id.editText
                    val text = ViewBindings.findChildViewById(view, R.id.editText) as TextInputEditText?
                    if (text != null) {
                        missingId = R.id.textInputLayout
                        if ((ViewBindings.findChildViewById(view, R.id.textInputLayout) as TextInputLayout?) != null) {
                            missingId = R.id.title
                            if ((ViewBindings.findChildViewById(view, R.id.title) as MaterialTextView?) != null) {
                                // The root of sheet_promo must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                val layout = view as ConstraintLayout
                                // Description, drag handle, input layout and title are only
                                // checked for presence; only the button and the edit text are
                                // kept.
                                binding = LayoutButtonBinding(layout, button, text, 1)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // This relies on onCreateView having set binding; if it is still null, this throws.
        with(binding!!) {
            input.addTextChangedListener(EditTextWatcher(2, this@PromoBottomSheetFragment))
            button.setOnClickListener(ViewClickListener(22, this@PromoBottomSheetFragment))
        }

        // The flow runs in the view's lifecycle scope, so it is cancelled when the sheet's view is
        // destroyed even if the fragment object remains.
        viewLifecycleOwner.lifecycleScope.launch { launchPromoFlow() }
    }

    // The request is over: the loading overlay that the apply button put up goes away before the
    // outcome shows.
    suspend fun onEvent(event: PromoResult) {
        (requireActivity() as BaseActivity).setLoading(false)
        // requireActivity above throws if the fragment is detached, and the cast requires the host
        // to be a BaseActivity.
        StateCollector<PromoResult>(18, this).emit(event)
    }

    /**
     * Wraps the default factory so that the viewModels() delegate on PromoViewModel gets its
     * dependencies from Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
