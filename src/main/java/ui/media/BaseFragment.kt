/*
 * Base for fragments with view binding that share the activity's MainViewModel. It injects
 * dependencies and creates the paywall launcher in onCreate, inflates the binding and registers
 * itself as a MainViewModel listener in onCreateView, and undoes both in onDestroyView. Results
 * from the launcher and the view model go through handleResult, which subclasses may override.
 * showPlacement opens a paywall offering and reports failures as results.
 */
package ui.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.Screen
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.main.flow.MainViewModel
import app.network.http.BackHandler
import app.paywall.FragmentResult
import app.paywall.PaywallErrorResult
import app.paywall.PlanId
import app.paywall.ResultListener
import binding.BindingInflater
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.App
import com.callevel.videogen.ui.base.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: BindingInflater<VB>
) : Fragment(), ResultListener<FragmentResult> {
    private var _binding: VB? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, because _binding
     * is null there.
     */
    val binding: VB
        get() = _binding!!
    abstract val screen: Screen?
    lateinit var paywallActivityLauncher: BackHandler
    val mainViewModel by activityViewModels<MainViewModel>()
    fun showPlacement(paywallPlacement: PlanId) {
        if (!paywallPlacement.isEnabled) return
        lifecycleScope.launch {
            try {
                val offerings = Purchases.sharedInstance.awaitOfferings()
                // The placement's own offering is preferred and labelled with the placement id;
                // otherwise the current offering is sent with no label, and with neither nothing
                // happens.
                val offering = offerings.getCurrentOfferingForPlacement(paywallPlacement.id)
                val currentOffering = offerings.current
                when {
                    offering != null -> paywallActivityLauncher.emitOfferingSelected(
                        offering = offering,
                        label = paywallPlacement.id
                    )

                    currentOffering != null -> {
                        paywallActivityLauncher.emitOfferingSelected(
                            offering = currentOffering,
                            label = null
                        )
                    }

                    else -> return@launch
                }
                // Only reached when an offering was emitted, since the else branch leaves the
                // coroutine.
                mainViewModel.pendingPlacement = paywallPlacement
            } catch (e: PurchasesException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // Failures from fetching offerings reach subclasses through handleResult, the same
                // path that launcher results take.
                handleResult(PaywallErrorResult(e.error))
            }
        }
    }
    fun dismissDialog() {
        findNavController().popBackStack()
    }
    open fun handleResult(result: FragmentResult) {
        mainViewModel.handleResult(result)
    }
    open fun applyInsets(topInset: Int, bottomInset: Int) {
    }
    /**
     * Returns true once the IO-dispatched block completes; an exception from the block propagates
     * instead.
     */
    suspend fun cacheVideoFile(file: File, mimeType: String, fileName: String, directory: String): Boolean {
        withContext(Dispatchers.IO) {
            cacheVideoFileBlock(directory, fileName, mimeType, file)
        }
        return true
    }
    suspend fun cacheVideoAsset(file: File, mimeType: String, fileName: String): Boolean {
        withContext(Dispatchers.IO) {
            cacheVideoAssetBlock(fileName, mimeType, file)
        }
        return true
    }
    fun setFullScreen(enable: Boolean) {
        (requireActivity() as BaseActivity).setFullScreen(enable)
    }
    /**
     * Requires the host activity to be a BaseActivity; the cast throws otherwise.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity() as BaseActivity).retainedComponent.viewModelFactory
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as App).component.inject(this)
        // Injection runs before super.onCreate. Calling showPlacement before the launcher below is
        // assigned throws, because the lateinit field is still unset.
        super.onCreate(savedInstanceState)
        paywallActivityLauncher = BackHandler(
            resultCaller = this,
            resultHandler = this
        )
    }
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        mainViewModel.let {
            // Insets are applied only when a viewport size is already known, meaning either value
            // is nonzero.
            if (it.viewportWidth != 0 || it.viewportHeight != 0) applyInsets(it.viewportWidth, it.viewportHeight)
            it.listeners.add(this)
        }
        return binding.root
    }
    override fun onDestroyView() {
        mainViewModel.listeners.remove(this)
        super.onDestroyView()
        // Cleared last, so the listener is removed and super runs while binding is still readable.
        _binding = null
    }
    override fun onResult(data: FragmentResult) = handleResult(data)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked on every view creation, so returning from the back stack logs the screen again.
        screen?.let(mainViewModel::trackEvent)
    }
}
