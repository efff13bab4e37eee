package app.generate

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.core.google.shortcuts.ShortcutInfoChangeListenerImpl
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.S_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import paywall.PaywallUiState
import c0.P
import c0.U_2
import c0.b0_2
import app.paywall.cancel.PaywallCancelUiState
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R
import com.callevel.videogen.ui.history.HistoryFragment
import com.callevel.videogen.ui.main.MainActivity
import com.callevel.videogen.ui.paywall.blackfriday.BlackFridayPaywallFragment
import com.callevel.videogen.ui.paywall.cancel.PaywallCancelFragment
import com.callevel.videogen.ui.paywall.credits.PaywallCreditFragment
import com.callevel.videogen.ui.paywall.flashsale.PaywallFlashSaleFragment
import com.callevel.videogen.ui.paywall.subscriptions.SubscriptionsPaywallFragment
import com.callevel.videogen.ui.progress.ProgressFragment
import com.callevel.videogen.ui.result.report.ReportBottomSheetFragment
import com.callevel.videogen.ui.settings.login.LoginBottomSheetFragment
import com.callevel.videogen.ui.settings.promo.PromoBottomSheetFragment
import com.callevel.videogen.ui.splash.SplashFragment
import com.callevel.videogen.ui.studio.StudioFragment
import app.paywall.credits.PackageClickListener
import app.paywall.credits.PaywallCreditUiState
import app.img2vid.AssistedImg2VidUiState
import app.img2vid.AssistedImg2VidViewModel
import app.paywall.flashsale.PaywallFlashSaleUiState
import app.paywall.flashsale.FlashSaleCountDownTimer
import history.HistoryUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import login.LoginFailed
import login.LoginSucceeded
import login.LoginUiEvent
import app.model.User
import app.model.GenerateStateUtils
import app.model.WorkProgress
import app.model.ResultStatus
import app.onboarding.OnboardingFragment2
import app.onboarding.OnboardingFragment1
import progress.ProgressResultTask
import app.promo.PromoFailure as PromoFailed
import app.promo.PromoSuccess as PromoRedeemed
import app.promo.PromoResult as PromoUiEvent
import report.ReportLoading
import report.ReportSent
import report.ReportUiState
import survey.SurveyPagesFragment
import splash.AnimatorEndListener
import splash.SplashEndAction
import splash.SplashProgressListener
import app.main.flow.Route
import app.main.flow.LaunchRoute
import app.base.LoadState
import studio.StudioAdapter as FeaturedAdapter
import studio.loadToolCatalog
import studio.StudioUiState
import studio.StudioViewModel
import studio.ToolAdapter
import app.paywall.items.SubscriptionsPaywallUiState
import app.assisted.txt2vid.AssistedGenerateUiState
import app.assisted.txt2vid.AssistedTxt2VidViewModel
import app.studio.hugging.HuggingUiState
import app.studio.hugging.HuggingViewModel

/**
 * Flow collector shared by several screens; [kind] selects how an emitted value is handled
 * for [target].
 */
class StateCollector<T>(private val kind: Int, val target: Any) : FlowCollector<T> {
    /**
     * Dispatches on the constructor's kind to one handler per screen or view model, casting value
     * and target to the types that branch expects. A kind passed with the wrong value or target
     * type fails with ClassCastException at the first cast, and a kind outside 0..24 reaches the
     * final branch and throws IllegalArgumentException naming the kind.
     */
    override suspend fun emit(value: T) {
        when (kind) {
        0 -> {
            // Kinds 0 and 21 to 24 share one pattern: copy the user's credit balance and
            // subscription flag into a view model's state flow and leave every other field of that
            // state as it was.
            val account = value as User
            val uiState = (target as GenerateViewModel)._uiState
            // Optimistic update loop: read the current state, build a copy, and write it only if
            // the flow still holds that same state; if another writer changed it in between,
            // compareAndSet returns false and the loop re-reads, so no concurrent change is lost.
            // For example, a state with creditBalance 5 and a user whose membership shows 12
            // leaves a state with creditBalance 12.
            do {
                val current = uiState.value
                val membership = account.membership
            } while (!uiState.compareAndSet(
                    current,
                    (current as GenerateUiState).copy(
                        creditBalance = membership.creditBalance,
                        hasActiveSub = membership.hasActiveSub
                    )
                )
            )
        }
        1 -> {
            // History screen handler; a success, error or empty state and the refresh indicator
            // are each checked separately, so one emission can run more than one of the blocks
            // below.
            val historyState = value as HistoryUiState
            val fragment = target as HistoryFragment
                if (GenerateStateUtils.isSuccess(historyState)) {
                    // Selection mode: the action mode is started only when none is open, and its
                    // title is refreshed on every emission so the selected count tracks the state,
                    // for example "3" after a third item is picked.
                    if (historyState.hasSelection) {
                        if (fragment.actionMode == null) {
                            fragment.actionMode = fragment.requireActivity().startActionMode(fragment.actionModeCallback)
                        }
                        fragment.actionMode?.title = fragment.getString(R.string.selected_date, historyState.selectedCount)
                    } else {
                        // With no selection any open action mode is finished; when none is open
                        // the safe call does nothing.
                        fragment.actionMode?.finish()
                    }
                    (fragment.binding!!).apply {
                        // A successful load hides the empty placeholder and shows the refreshable
                        // list, undoing an earlier call to showEmptyState.
                        emptyStateGroup.visibility = View.GONE
                        historySwipeRefresh.visibility = View.VISIBLE
                    }
                    // The adapter comes from a lazy holder, so reading value here creates it on
                    // first use.
                    fragment.adapterHolder.value.submitList(historyState.videos)
                }

                // Handle errors
                if (GenerateStateUtils.isError(historyState)) {
                    // An error state must carry its error; a null error throws
                    // IllegalArgumentException before the empty view is shown.
                    requireNotNull(historyState.error)
                    fragment.showEmptyState()
                }

                // Handle empty state
                if (historyState.state == LoadState.Empty) {
                    // An empty load shows the same placeholder as an error.
                    fragment.showEmptyState()
                }

                // Handle loading state
                val isLoading = GenerateStateUtils.isLoading(historyState)
                (fragment.binding!!).apply {
                    // The refresh spinner is only ever turned off here, once loading has ended;
                    // this code never turns it on.
                    if (historySwipeRefresh.isRefreshing && !isLoading) {
                        historySwipeRefresh.isRefreshing = false
                    }
                }
            }
            2 -> {
                    // Kinds 2 and 3 share one rule for the two onboarding page types: the emitted
                    // number is the pager's current page, compared with this page's position.
                    val current = (value as Number).toInt()
            val page = target as OnboardingFragment1
                    when {
                        // When this page becomes current its existing player resumes; a released
                        // player is null and stays null here.
                        current == page.position -> {
                            page.player?.play()
                        }
                        // Only pages the pager has moved past release their player. For a page at
                        // position 1, current 2 releases it while current 0 leaves it untouched,
                        // as no branch covers a current value below the position.
                        current > page.position -> {
                            // The pager moved past this page: release its player
                            page.player?.let {
                                it.release()
                                page.player = null
                            }
                        }
                    }
                }
            3 -> {
                    // Same handling as kind 2, applied to the other onboarding page type.
                    val current = (value as Number).toInt()
            val page = target as OnboardingFragment2
                    when {
                        current == page.position -> {
                            page.player?.play()
                        }
                        current > page.position -> {
                            // The pager moved past this page: release its player
                            page.player?.let {
                                it.release()
                                page.player = null
                            }
                        }
                    }
                }
            4 -> {
                // Black Friday paywall handler: a success fills the offer texts, banner and
                // benefits, and an error disables buying.
                val h = value as PaywallUiState
            val fragment = target as BlackFridayPaywallFragment
                // The success path reads data without a null check, so a success state is expected
                // to carry its content.
                if (GenerateStateUtils.isSuccess(h)) {
                    val blackFridayContent = h.data
                    with(fragment.binding!!) {
                            titleText.text = blackFridayContent.title
                            subtitleText.text = blackFridayContent.headline
                            discountText.text = blackFridayContent.offerText
                            priceText.text = blackFridayContent.offerPrice
                            periodText.text = blackFridayContent.packageName
                            oldPriceText.text = blackFridayContent.price
                            footerText.text = blackFridayContent.packageDescription
                        // Glide loads the banner tied to the fragment's lifecycle, center-cropped,
                        // and reports load results to the fragment's imageListener.
                        val requestManager = com.bumptech.glide.Glide.with(fragment)
                        (requestManager.asDrawable()
                                .load(blackFridayContent.banner)
                                .listener(fragment.imageListener)
                                .centerCrop() as com.bumptech.glide.RequestBuilder<Drawable>)
                            .into(bannerImage)
                    }
                    fragment.benefitAdapter.submitList(blackFridayContent.benefits)
                }

                // Handle error state
                if (GenerateStateUtils.isError(h)) {
                    requireNotNull(h.error)
                    // Kinds 4, 5, 6, 7 and 9 share this error path: the purchase button is
                    // disabled so no purchase starts without loaded content, and the unknown_error
                    // text is passed to C5.j.h together with the fragment's view and then the
                    // purchase button.
                    fragment.binding!!.purchaseButton.isEnabled = false
                    val view = fragment.requireView()
                    val snackbar = C5.j.h(view, view.resources.getText(R.string.unknown_error))
                    snackbar.i.setAnimationMode(1)
                    snackbar.e(fragment.binding!!.purchaseButton)
                    snackbar.i()
                }
            }
            5 -> {
                // Cancel-offer paywall handler; it fills only text fields and has no list or image
                // to bind.
                val cancelState = value as PaywallCancelUiState
            val fragment = target as PaywallCancelFragment
                when {
                    GenerateStateUtils.isSuccess(cancelState) -> {
                        with(fragment.binding!!) {
                            val content = cancelState.data
                            subtitleText.text = content.offerAmount
                            descriptionText.text = content.offerDescription
                            titleText.text = content.offerTitle
                            priceText.text = content.discountedPrice
                            oldPriceText.text = content.oldPrice
                        }
                    }
                }

                // Handle error state
                if (GenerateStateUtils.isError(cancelState)) {
                    requireNotNull(cancelState.error)
                    fragment.binding!!.purchaseButton.isEnabled = false
                    val view = fragment.requireView()
                    val snackbar = C5.j.h(view, view.resources.getText(R.string.unknown_error))
                    snackbar.i.setAnimationMode(1)
                    snackbar.e(fragment.binding!!.purchaseButton)
                    snackbar.i()
                }
            }
            6 -> {
                val creditState = value as PaywallCreditUiState
            val fragment = target as PaywallCreditFragment
                when {
                    GenerateStateUtils.isSuccess(creditState) -> {
                        // Credit paywall handler; a success state whose data is null is skipped by
                        // the let without touching the views.
                        creditState.data?.let { data ->
                            fragment.binding!!.titleText.text = data.title
                            with(fragment.binding!!.creditPackageGroup) {
                                // The three package cards are bound by fixed index 0, 1 and 2, so
                                // the package list must hold at least three entries or the
                                // indexing throws IndexOutOfBoundsException; entries past the
                                // third are never shown.
                                val items = data.packages
                                (startTitle as MaterialTextView).text = items[0].name
                                (middleTitle as MaterialTextView).text = items[1].name
                                endTitle.text = items[2].name
                                (startPrice as MaterialTextView).text = items[0].price
                                (middlePrice as MaterialTextView).text = items[1].price
                                endPrice.text = items[2].price
                                val dailyPlan = packageStart as MaterialCardView
                                // Each card gets its outline from the package shown on it, so the
                                // stroke follows whichever package the data marks.
                                fragment.applyStrokeColor(dailyPlan, items[0])
                                val popularPlan = packageMiddle as MaterialCardView
                                fragment.applyStrokeColor(popularPlan, items[1])
                                val premiumPlan = packageEnd
                                fragment.applyStrokeColor(premiumPlan, items[2])
                                // Each card's listener receives the whole list plus its own index,
                                // so the click handler can resolve the chosen package from these
                                // three positions.
                                dailyPlan.setOnClickListener(PackageClickListener(fragment, items, 0))
                                popularPlan.setOnClickListener(PackageClickListener(fragment, items, 1))
                                premiumPlan.setOnClickListener(PackageClickListener(fragment, items, 2))
                            }
                            fragment.benefitAdapter.submitList(data.benefits)
                        }
                    }
                }

                // Handle error state
                if (GenerateStateUtils.isError(creditState)) {
                    requireNotNull(creditState.error)
                    fragment.binding!!.purchaseButton.isEnabled = false
                    val view = fragment.requireView()
                    val snackbar = C5.j.h(view, view.resources.getText(R.string.unknown_error))
                    snackbar.i.setAnimationMode(1)
                    snackbar.e(fragment.binding!!.purchaseButton)
                    snackbar.i()
                }
            }
            7 -> {
                // Flash sale handler; each success emission restarts the countdown from the full
                // total time.
                val flashSaleState = value as PaywallFlashSaleUiState
            val fragment = target as PaywallFlashSaleFragment
                when {
                    // Handle success state
                    GenerateStateUtils.isSuccess(flashSaleState) -> {
                        val content = flashSaleState.data
                        // The new timer is built with the total countdown time in milliseconds and
                        // the fragment it reports to.
                        val animator = FlashSaleCountDownTimer(content.totalCountDownTimeInMillis, fragment)
                        // The previous timer is cancelled before being replaced, so repeated
                        // success states never leave two countdowns updating the same fragment.
                        fragment.countDownTimer?.cancel()
                        fragment.countDownTimer = animator
                        animator.start()
                        fragment.benefitAdapter.submitList(content.offerBenefits)
                        fragment.binding!!.titleText.text = content.offerTitle
                        fragment.binding!!.originalPrice.text = content.oldPrice
                        fragment.binding!!.descriptionText.text = content.offerDescription
                        fragment.binding!!.offerText.text = content.offerAmount
                        // The discounted price is placed into the labeled_price format string
                        // rather than shown raw.
                        fragment.binding!!.priceText.text = fragment.getString(R.string.labeled_price, content.discountedPrice)
                    }
                }

                // Handle error state
                if (GenerateStateUtils.isError(flashSaleState)) {
                    requireNotNull(flashSaleState.error)
                    fragment.binding!!.purchaseButton.isEnabled = false
                    val view = fragment.requireView()
                    val snackbar = C5.j.h(view, view.resources.getText(R.string.unknown_error))
                    snackbar.i.setAnimationMode(1)
                    snackbar.e(fragment.binding!!.purchaseButton)
                    snackbar.i()
                }
            }
            8 -> {
                val l = value as Y6.n_2
            (target as Y6.E_2).c.set(l)
            }
            9 -> {
                // Subscriptions paywall handler; benefits and packages go to two separate list
                // adapters, so each list refreshes independently.
                val subscriptionsState = value as SubscriptionsPaywallUiState
                val fragment = target as SubscriptionsPaywallFragment
                when {
                    GenerateStateUtils.isSuccess(subscriptionsState) -> {
                        val content = subscriptionsState.data
                        fragment.binding!!.titleText.text = content.title
                        fragment.benefitAdapter.submitList(content.benefits)
                        fragment.packageAdapter.submitList(content.packages)
                    }
                }

                // Handle error state
                if (GenerateStateUtils.isError(subscriptionsState)) {
                    requireNotNull(subscriptionsState.error)
                    fragment.binding!!.purchaseButton.isEnabled = false
                    val view = fragment.requireView()
                    val snackbar = C5.j.h(view, view.resources.getText(R.string.unknown_error))
                    snackbar.i.setAnimationMode(1)
                    snackbar.e(fragment.binding!!.purchaseButton)
                    snackbar.i()
                }
            }
            10 -> {
                    // Progress screen handler: the indicator color shows whether work is still
                    // running, and a finished status leads on to the result.
                    val workProgress = value as WorkProgress
                    val fragment = target as ProgressFragment
            // RUNNING uses the primary color; every other status uses the overlay color.
            val indicatorColor = if (workProgress.status == ResultStatus.RUNNING) app.events.ResourceResolver.colorOf(
                        R.color.primary,
                        fragment
                    ) else app.events.ResourceResolver.colorOf(
                        R.color.overlay,
                        fragment
                    )
                fragment.binding!!.progressIndicator.setIndicatorColor(indicatorColor)

                    val status = workProgress.status
                    // Only SUCCEEDED and FAILED are final; other statuses just recolor the
                    // indicator.
                    if (status == ResultStatus.SUCCEEDED || status == ResultStatus.FAILED) {
                        fragment.mainViewModel.resetState()
                        // The shared main state is reset first, then a ProgressResultTask carrying
                        // the final status is handed to X8.A_2.q together with S_2.f of the
                        // fragment.
                        X8.A_2.q(S_2.f(fragment), null, null, ProgressResultTask(fragment, status), 3)
                    }
                }
            11 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw b9.a_2(this)
            }
            12 -> {
                // Report sheet handler; only a sent report has an effect, while loading and any
                // other state are ignored.
                val fragment = target as ReportBottomSheetFragment
                when (value as ReportUiState) {
                    is ReportSent -> {
                        // On success the user sees a short toast and the sheet closes.
                        Toast.makeText(fragment.requireContext(), R.string.report_success, Toast.LENGTH_SHORT).show()
                        fragment.dismiss()
                    }
                    is ReportLoading -> {}
                    else -> {}
                }
            }
            13 -> {
                (target as Z8.r_2).s.k(value)
            }
            // Each variant of the emitted result is handled on its own: U_2 rethrows the exception
            // it carries, d_2 forwards its payload to the target collector, and Q_2 and d0 throw
            // IllegalStateException.
            14 -> when (val result = value as b0_2) {
                    is U_2 -> throw result.b

                    is c0.d_2 -> (target as FlowCollector<Any?>).emit(result.b)
                    is c0.Q_2, is c0.d0 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            15 -> {
                val p = target as P
                // The emitted value is ignored here; P.d runs with true only when C() on p.g does
                // not return a Q_2.
                if (p.g.C() !is c0.Q_2) P.d(p, true)
            }
            16 -> {
                // Login sheet handler.
                val authState = value as LoginUiEvent
            val fragment = target as LoginBottomSheetFragment
                when (authState) {
                    is LoginFailed -> {
                        // The failure's localized message is shown when it has one; otherwise the
                        // generic unknown_error text is shown instead.
                        val errorMessage = fragment.getString(R.string.unknown_error)
                        C5.j.h(
                            fragment.binding!!.root,
                            authState.error.localizedMessage ?: errorMessage
                        ).i()
                    }
                    // A successful login only closes the sheet; any other event does nothing.
                    LoginSucceeded -> {
                        fragment.dismiss()
                    }
                    else -> {}
                }
            }
            // The survey pages adapter takes the emitted list as it is, with no filtering.
            17 -> (target as SurveyPagesFragment).adapter.submitList(value as List<Nothing>)
            18 -> {
                val state = value as PromoUiEvent
            // Promo sheet handler, mirroring the login handler: a failure shows its message or the
            // unknown_error fallback, and success closes the sheet.
            val fragment = target as PromoBottomSheetFragment
                when (state) {
                    is PromoFailed -> {
                        val errorMessage = fragment.getString(R.string.unknown_error)
                        C5.j.h(
                            fragment.binding!!.root,
                            state.error.localizedMessage ?: errorMessage
                        ).i()
                    }
                    PromoRedeemed -> {
                        fragment.dismiss()
                    }
                    else -> {}
                }
            }
            19 -> {
                // Splash handler: it syncs the app shortcuts with the user's subscription, then
                // animates the loading bar before continuing.
                val u = value as LaunchRoute
            val fragment = target as SplashFragment
                // Only a Route carries a user; any other LaunchRoute leaves the splash screen as
                // it is, without shortcuts or animation.
                if (u is Route) {
                    val product = u.user
                    val activityContext = fragment.requireActivity()
                    // The shortcuts already published by the app are read through the platform
                    // ShortcutManager.
                    val dynamicShortcuts = activityContext.getSystemService(ShortcutManager::class.java).dynamicShortcuts
                    // shortcutList is filled only by the loop below, so its size is the number of
                    // dynamic shortcuts that existed before this handler adds any.
                    val shortcutList = ArrayList<I.b_2>(dynamicShortcuts.size)
                    for (info in dynamicShortcuts) {
                        val shortcut = I.b_2(activityContext, info)
                        // Each existing shortcut is wrapped and checked for a non-empty label and
                        // at least one intent; a failing entry throws IllegalArgumentException and
                        // stops the handler before the animation starts.
                        if (TextUtils.isEmpty(shortcut.e)) {
                            throw IllegalArgumentException("Shortcut must have a non-empty label")
                        }
                        val shortcutIntents = shortcut.c
                        if (shortcutIntents == null || shortcutIntents.isEmpty()) {
                            throw IllegalArgumentException("Shortcut must have an intent")
                        }
                        shortcutList.add(shortcut)
                    }

                    // Only add the offer shortcut if the user has no subscription
                    if (!product.membership.hasActiveSub) {
                        // Users without an active subscription get the offer shortcut.
                        fragment.addOfferShortcut()
                    }
                    // Add Help Shortcut
                    val helpIntent = Intent(
                        fragment.requireActivity(),
                        MainActivity::class.java
                    ).apply {
                        // The help shortcut opens MainActivity with the VIEW action and the
                        // shortcut_page extra set to shortcut_help, which the activity can read to
                        // pick its page.
                        action = "android.intent.action.VIEW"
                        putExtra("shortcut_page", "shortcut_help")
                    }
                    // The help shortcut is built with the id shortcut_help, short and long labels
                    // from resources, an icon and the intent above.
                    val shortcutIntent = I.b_2()
                    shortcutIntent.a = fragment.requireActivity()
                    shortcutIntent.b = "shortcut_help"
                    shortcutIntent.e = fragment.getString(R.string.halloween_help_short)
                    shortcutIntent.f = fragment.getString(R.string.halloween_help_long)
                    val iconContext = fragment.requireActivity()
                    shortcutIntent.h = IconCompat.createWithResource(
                        iconContext.resources,
                        iconContext.packageName,
                        R.drawable.ic_shortcut_help
                    )
                    shortcutIntent.c = arrayOf(helpIntent)
                    // The help shortcut goes through the same label and intent checks as the
                    // existing ones before it is handed on.
                    if (TextUtils.isEmpty(shortcutIntent.e)) {
                        throw IllegalArgumentException("Shortcut must have a non-empty label")
                    }
                    val helpIntents = shortcutIntent.c
                    if (helpIntents == null || helpIntents.isEmpty()) {
                        throw IllegalArgumentException("Shortcut must have an intent")
                    }

                    // The checked help shortcut and the activity are passed to I.d_2.B.
                    I.d_2.B(
                        fragment.requireActivity(),
                        shortcutIntent
                    )
                    val halloweenSale = product.membership
                    // Decided from the count taken before this run's additions. For example, two
                    // existing shortcuts and a subscribed user remove shortcut_offer, while one
                    // existing shortcut and a user without a subscription lead to
                    // addOfferShortcut.
                    if (shortcutList.size == 2 && halloweenSale.hasActiveSub) {
                        // Subscribed users don't get the offer shortcut
                        val context = fragment.requireContext()
                        // Only the offer shortcut id is removed; the help shortcut stays
                        // published.
                        val shortcutIds = listOf("shortcut_offer")
                        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                        shortcutManager.removeDynamicShortcuts(shortcutIds)
                        I.d_2.u(context)
                        // notify listeners
                        val shortcutListeners = I.d_2.t(context) as List<ShortcutInfoChangeListenerImpl>
                        // Every listener returned by I.d_2.t is given the removed ids, one entry
                        // per id built from the listener's own a field.
                        shortcutListeners.forEach { shortcutChangeListener ->
                            val shortcutJobs = shortcutIds.map {
                                L4.g_2.r(shortcutChangeListener.a, it)
                            }.toTypedArray()

                            val alteredWrapper = h6.f_2(3, null, shortcutJobs, null, null, null, null)
                            shortcutChangeListener.b.a.a(alteredWrapper)
                        }
                    } else if (shortcutList.size == 1 && !halloweenSale.hasActiveSub) {
                        // This branch runs only for a single existing shortcut and a user without
                        // a subscription.
                        fragment.addOfferShortcut()
                    }

                    // Animate loading, then continue when it ends
                    val onFinished = SplashEndAction(21, fragment, u)
                    // The bar counts from 0 to 100 over 800 ms, slowing near the end;
                    // SplashProgressListener is given every frame and the end listener continues
                    // to the next screen.
                    val animator = ValueAnimator.ofInt(0, 100)
                    animator.duration = 800L
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(SplashProgressListener(3, fragment))
                    animator.addListener(AnimatorEndListener(onFinished))
                    animator.start()
                }
            }
            20 -> {
                    // Studio handler: an idle state starts the tool catalog load, and a success
                    // fills the tool lists and the featured list.
                    val studioState = value as StudioUiState
            val studioFragment = target as StudioFragment

                // Moving the state to Loading before the catalog request starts means later
                // emissions are no longer idle, so a single idle state starts only one load.
                if (GenerateStateUtils.isIdle(studioState)) {
                    val viewModel = studioFragment.viewModel
                    val uiState = viewModel.mutableUiState
                    // The same compare-and-set loop as the membership handlers, here changing only
                    // the load state.
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(current, (current as StudioUiState).copy(state = LoadState.Loading)))
                    // The catalog loads in the view model's scope, so it stops with the view model
                    // rather than with the fragment.
                    viewModel.viewModelScope.launch { viewModel.loadToolCatalog() }
                }

                if (GenerateStateUtils.isSuccess(studioState)) {
                    studioState.data?.let { content ->
                        val categories = content.categories
                        // The first three categories fill the three tool rows by fixed index, so
                        // fewer than three categories throw IndexOutOfBoundsException.
                        val cinematicVideosAdapter = studioFragment.binding!!.firstToolList.adapter as ToolAdapter
                        cinematicVideosAdapter.submitList(categories[0].tools)
                        
                        val commercialVideosAdapter = studioFragment.binding!!.secondToolList.adapter as ToolAdapter
                        commercialVideosAdapter.submitList(categories[1].tools)
                        
                        val enhanceVideosAdapter = studioFragment.binding!!.thirdToolList.adapter as ToolAdapter
                        enhanceVideosAdapter.submitList(categories[2].tools)
                        
                        val templatesAdapter = studioFragment.binding!!.featuredList.adapter as FeaturedAdapter
                        // The featured list collects featured tools from every category, not only
                        // the first three.
                        val allTemplates = categories.flatMap { it.tools }
                            .filter { it.isFeatured }
                        // The sort is by featuredOrder ascending, so tools with orders 3 and 1 are
                        // shown as 1 then 3.
                        templatesAdapter.submitList(allTemplates.sortedBy { it.featuredOrder })
                    }
                }

                GenerateStateUtils.isLoading(studioState)
            }
            21 -> {
                // Studio view model membership sync, the same compare-and-set update as kind 0.
                val account = value as User
             val uiState = (target as StudioViewModel).mutableUiState
                do {
                    val current = uiState.value
                    val membership = account.membership
                } while (!uiState.compareAndSet(
                        current,
                        (current as StudioUiState).copy(
                            creditBalance = membership.creditBalance,
                            hasActiveSub = membership.hasActiveSub
                        )
                    )
                )
            }
            // Image-to-video view model membership sync, the same pattern as kind 0.
            22 -> {
                val account = value as User
             val uiState = (target as AssistedImg2VidViewModel).uiStateFlow
                do {
                    val current = uiState.value
                    val membership = account.membership
                } while (!uiState.compareAndSet(
                        current,
                        (current as AssistedImg2VidUiState).copy(
                            creditBalance = membership.creditBalance,
                            hasActiveSub = membership.hasActiveSub
                        )
                    )
                )
            }
            // Text-to-video view model membership sync, the same pattern as kind 0.
            23 -> {
                val account = value as User
             val uiState = (target as AssistedTxt2VidViewModel).uiState
                do {
                    val current = uiState.value
                    val membership = account.membership
                } while (!uiState.compareAndSet(
                        current,
                        (current as AssistedGenerateUiState).copy(
                            creditBalance = membership.creditBalance,
                            hasActiveSub = membership.hasActiveSub
                        )
                    )
                )
            }
            // HuggingViewModel membership sync, the same pattern as kind 0.
            24 -> {
                val account = value as User
             val uiState = (target as HuggingViewModel).mutableUiState
                do {
                    val current = uiState.value
                    val membership = account.membership
                } while (!uiState.compareAndSet(
                        current,
                        (current as HuggingUiState).copy(
                            creditBalance = membership.creditBalance,
                            hasActiveSub = membership.hasActiveSub
                        )
                    )
                )
            }
            else -> throw IllegalArgumentException("Unknown collector kind $kind")
        }
    }
}
