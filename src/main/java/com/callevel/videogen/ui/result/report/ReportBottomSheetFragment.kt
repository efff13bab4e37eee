/*
 * Builds a bottom-sheet dialog for sending a report. It inflates the report layout, checks that
 * six child views exist, and keeps only the root and the report button in a binding.
 * ReportViewModel is built through the host activity's retained component factory, so the host
 * must be a BaseActivity. Once the view exists, clicks on the button go to a ViewClickDispatcher,
 * and reportLifecycle runs in a coroutine tied to the view lifecycle.
 */
package com.callevel.videogen.ui.result.report

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.RootWithButtonBinding as ReportBottomSheetBinding
import app.listener.ViewClickDispatcher
import androidx.viewbinding.ViewBindings
import com.callevel.videogen.R
import com.callevel.videogen.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import report.ui.reportLifecycle
import report.ui.ReportViewModel

@dagger.hilt.android.AndroidEntryPoint
class ReportBottomSheetFragment :
    BottomSheetDialogFragment() {

    /**
     * The view model is created lazily on first access and scoped to this fragment. It is built by
     * the factory returned from defaultViewModelProviderFactory below.
     */
    val viewModel by viewModels<ReportViewModel>()

    /**
     * The getter runs each time a factory is requested. It throws if the fragment is not attached,
     * and throws ClassCastException if the host activity is not a BaseActivity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity() as BaseActivity).retainedComponent.viewModelFactory

    /**
     * This is set only at the end of a successful onCreateView, and it stays null if any required
     * view is missing.
     */
    private var _binding: ReportBottomSheetBinding? = null
    /**
     * Reading this before onCreateView has succeeded throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.bottom_sheet_report, container, false)
        // Every required child view must be present; otherwise the first missing ID is reported.
        var missingId = R.id.description
        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.description) != null) {
            missingId = R.id.dragHandle
            if (ViewBindings.findChildViewById<BottomSheetDragHandleView>(view, R.id.dragHandle) != null) {
                missingId = R.id.feedbackEditText
                if (ViewBindings.findChildViewById<TextInputEditText>(view, R.id.feedbackEditText) != null) {
                    missingId = R.id.feedbackInputLayout
                    if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.feedbackInputLayout) != null) {
                        missingId = R.id.reportButton
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reportButton)
                        if (button != null) {
                            missingId = R.id.title
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title) != null) {
                                // This cast assumes the layout root is a ConstraintLayout; any
                                // other root fails here with ClassCastException rather than the
                                // missing-view error.
                                val root = view as ConstraintLayout
                                // Only the root and the report button are kept; the other four
                                // views are checked for presence but not stored.
                                _binding = ReportBottomSheetBinding(root, button)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID assigned just before the check that failed. For example, if
        // feedbackEditText is absent, the message names R.id.feedbackEditText's full resource
        // name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // This runs after onCreateView, so binding is already non-null here.
        binding.button.setOnClickListener(ViewClickDispatcher(14, this))

        // The coroutine is cancelled when the view lifecycle is destroyed, so reportLifecycle
        // never outlives the view.
        viewLifecycleOwner.lifecycleScope.launch { reportLifecycle() }
    }
}
