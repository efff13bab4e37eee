/*
 * Shows one survey question page inside the cancel survey screen. It finds its page by id in the
 * survey view model shared across the navigation graph and hands that page to its own question
 * view model. It then collects that model's events while started. Answers are listed through a
 * PaywallAdapter, and navigation is passed to the parent survey fragment.
 */
package survey

import android.os.Bundle
import android.view.View
import analytics.Screen
import analytics.ToolCallback
import app.binding.FragmentCancelSurveyPageBinding
import app.paywall.items.PaywallAdapter
import ui.media.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.callevel.videogen.R
import kotlinx.coroutines.launch
import com.callevel.videogen.ui.settings.managesub.survey.CancelSurveyFragment
import navigation.Destination

class SurveyPagesFragment : BaseFragment<FragmentCancelSurveyPageBinding>(
    FragmentCancelSurveyPageBindingInflater
) {

    /**
     * Read on first use, and throws if the argument is missing.
     */
    private val pageId: String by lazy {
        arguments?.getString("SURVEY_PAGE_ID_KEY")!!
    }

    /**
     * Scoped to the cancellation navigation graph, so all survey pages share one page list.
     */
    internal val pagerViewModel: SurveyViewModel by navGraphViewModels(R.id.cancellation) { defaultViewModelProviderFactory }

    internal val questionViewModel: QuestionViewModel by viewModels()

    internal lateinit var adapter: PaywallAdapter

    private val itemHandler = ToolCallback(9, this)

    override val screen: Screen? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if no page has this id.
        val page = pagerViewModel.pages.firstOrNull {
            it.id == pageId
        }!!
        // Later events read this page for the title and the next-page lookup.
        questionViewModel.page = page
        // postValue hands the answers to the main thread later, not during this call.
        questionViewModel.answers.postValue(page.question.answers)
        // The adapter that answer updates submit to is assigned below, and collection waits for
        // the started state.
        viewLifecycleOwner.lifecycleScope.launch { repeatOnStarted() }
        with(binding) {
            title.setText(questionViewModel.page.question.questionStringResId)
            list.setHasFixedSize(true)
            // Row clicks go to itemHandler.
            adapter = PaywallAdapter(itemHandler)
            list.adapter = adapter
        }
    }

    // The survey screen that holds this page moves on.
    fun navigateTo(destination: Destination) {
        (requireParentFragment() as CancelSurveyFragment).navigateTo(destination)
    }
}
