/*
 * Maps each click to one of many screen actions: the integer kind picks a branch in onClick, and
 * that branch casts target to the one type it expects before acting on it. Kind and target must
 * match, because a mismatched pair fails with ClassCastException at the first cast. Most branches
 * hand the work to the target's own members, to a view model coroutine or to the navigation
 * controller. The listener keeps no state of its own, so one instance can be reused for every
 * click on its view.
 */
package app.listener

import android.Manifest
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.assisted.txt2vid.EditPromptBottomSheetFragmentArgs
import app.login.LoginViewModel
import helpcenter.ArticleViewHolder
import app.onboarding.ReviewCompleteListener
import app.promo.PromoViewModel
import report.ui.ReportViewModel
import report.ui.handleState
import app.screen.ScreenFragment
import app.sheet.CancellableExecutor
import androidx.media3.common.Player
import com.callevel.toggleicon.rounded.SoundOnOff
import com.callevel.videogen.R
import com.callevel.videogen.ui.base.BaseActivity
import com.callevel.videogen.ui.history.HistoryFragment
import com.callevel.videogen.ui.onboarding.OnboardingFragment
import com.callevel.videogen.ui.onboarding.ReviewFragment
import com.callevel.videogen.ui.onboarding.WelcomeFragment
import com.callevel.videogen.ui.result.report.ReportBottomSheetFragment
import com.callevel.videogen.ui.settings.helpcenter.HelpCenterFragment
import com.callevel.videogen.ui.settings.language.LanguageChangeBottomSheet
import com.callevel.videogen.ui.settings.login.LoginBottomSheetFragment
import com.callevel.videogen.ui.settings.managesub.ManageSubscriptionFragment
import com.callevel.videogen.ui.settings.promo.PromoBottomSheetFragment
import com.callevel.videogen.ui.studio.assisted.txt2vid.EditPromptBottomSheetFragment
import kotlinx.coroutines.launch
import studio.PlayerViewHolder
import textinput.PasswordToggleHelper
import textinput.ProductsViewModelHolder
import textinput.SearchBarController
import app.events.ResourceResolver.Companion.areNotificationsEnabled
import app.events.ResourceResolver.Companion.openNotificationSettings

/**
 * Click listener that runs one of several actions, chosen by [kind], on [target].
 */
class ViewClickDispatcher(val kind: Int, val target: Any) :
    View.OnClickListener {

    /**
     * Wraps a plain lambda as kind 21, whose branch only invokes it.
     */
    constructor(onClickListener: () -> Unit) : this(21, onClickListener)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as PlayerControllerView).setExpanded(!target.isExpanded)
            }

            // Clears the overrides of track type 1 and enables that type again, so the player
            // picks those tracks itself. The label at index 1 then shows the automatic-selection
            // string and the dialog closes. If there is no player or command 29 is unavailable,
            // nothing happens and the dialog stays open.
            1 -> {
                val screen = (target as PlayerStyleChoiceView).screenView
                val player = screen.player
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = (screen.player as Player).trackSelectionParameters
                    val currentPlayer = screen.player
                    val builder = parameters.buildUpon()
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    (currentPlayer as Player).trackSelectionParameters = builder.build()

                    val audioText = screen.resources.getString(androidx.media3.ui.R.string.exo_track_selection_auto)
                    screen.tabChoiceView.mediaLabels[1] = audioText
                    screen.dialog.dismiss()
                }
            }

            // Position 0 opens the first menu and position 1 the second, both anchored to the same
            // view. Any other position, including -1, only dismisses the dialog.
            2 -> {
                val holder = target as TabChoiceHolder
                val position = holder.position()
                val screenView = holder.screenView
                val anchorView = screenView.anchorView
                if (position == 0) {
                    screenView.showMenu(screenView.firstMenu, anchorView)
                } else if (position == 1) {
                    screenView.showMenu(screenView.secondMenu, anchorView)
                } else {
                    screenView.dialog.dismiss()
                }
            }

            // Resets text track selection: overrides of type 3 are cleared, the preferred
            // languages list becomes empty and role flags become 0. The dialog closes only when
            // the player allows command 29.
            3 -> {
                val screen = (target as PlayerStyleChoiceView).screenView
                val player = screen.player
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = (screen.player as Player).trackSelectionParameters
                    val currentPlayer = screen.player
                    val builder = parameters.buildUpon()
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    builder.setPreferredTextLanguages()
                    builder.setPreferredTextRoleFlags(0)
                    (currentPlayer as Player).trackSelectionParameters = builder.build()
                    screen.dialog.dismiss()
                }
            }

            // Pending animations are stopped first so a new set does not run over one still in
            // progress. The send button plays the forward set and the audio button plays the
            // reverse set. Any other view id only stops the animations.
            4 -> {
                val controller = target as SendButtonController

                controller.stopPendingAnimations()
                if (view.id == R.id.btn_send_query) {
                    controller.animatorSet.start()
                } else if (view.id == R.id.btn_audio) {
                    controller.reverseAnimatorSet.start()
                }
            }

            // A null edit text makes this a no-op. Otherwise the state is refreshed after
            // clearing, so it reflects the empty text.
            5 -> {
                val controller = target as SearchBarController
                val editText = controller.editText
                if (editText != null) {
                    editText.text?.clear()
                    controller.updateState()
                }
            }

            6 -> {
                (target as ProductsViewModelHolder).refresh()
            }

            // The cursor position is read before the transformation method changes, so it can be
            // put back afterwards. A negative value means there was no selection, and it is not
            // restored. A masked field becomes plain text; a plain or unmasked field becomes
            // masked.
            7 -> {
                val view = (target as PasswordToggleHelper).toggleView
                if (view != null) {
                    val selectionEnd = view.selectionEnd
                    val editText = target.toggleView
                    if (editText != null && editText.transformationMethod is PasswordTransformationMethod) {
                        target.toggleView.transformationMethod = null
                    } else {
                        target.toggleView.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        target.toggleView.setSelection(selectionEnd)
                    }
                    target.updateToggleButtonRole()
                }
            }

            8 -> {
                val fragment = target as HistoryFragment
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            9 -> {
                (target as CancellableExecutor).cancel()
            }

            // Moves forward one page until the last one, where it navigates to the review screen
            // instead. With 3 pages, currentItem 1 becomes 2, and currentItem 2 equals 3 - 1 and
            // navigates. With no pages the comparison is against -1, so it only advances.
            10 -> {
                val fragment = target as OnboardingFragment
                val pager = fragment.binding!!.pager
                if (pager.currentItem == fragment.pagerAdapter.pages.size - 1) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(ActionOnlyNavDirections(R.id.action_onboardingFragment_to_reviewFragment))
                } else {
                    pager.currentItem = pager.currentItem + 1
                }
            }

            // The button is disabled before anything starts, so repeated taps cannot launch the
            // review flow or the skip twice. This branch never enables it again. Without review
            // info, skipReview runs in the fragment's lifecycle scope and is cancelled if that
            // lifecycle is destroyed.
            11 -> {
                val fragment = target as ReviewFragment
                val binding = fragment.binding!!
                if (binding.button.isEnabled) {
                    binding.button.isEnabled = false
                    if (fragment.reviewInfo != null) {
                        fragment.reviewManager.launchReviewFlow(
                            fragment.requireActivity(), fragment.reviewInfo!!
                        ).addOnCompleteListener(ReviewCompleteListener(fragment, 1))
                    } else {
                        fragment.lifecycleScope.launch {
                            fragment.skipReview()
                        }
                    }
                }
            }

            // startClicked is set before any branch runs, so it is recorded even when the app
            // leaves for settings. The runtime notification permission exists only from API 33, so
            // older versions open the system notification settings instead.
            12 -> {
                val fragment = target as WelcomeFragment
                fragment.viewModel.startClicked = true
                if (areNotificationsEnabled(fragment.requireContext())) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_onboardingFragment))
                } else if (Build.VERSION.SDK_INT >= 33) {
                    fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    fragment.requireContext().openNotificationSettings()
                }
            }

            13 -> {
                (target as ScreenFragment).onActionClicked()
            }

            // handleState runs in the view model's scope, so it outlives this sheet's views but
            // ends with the view model.
            14 -> {
                val fragment = target as ReportBottomSheetFragment
                val viewModel: ReportViewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.handleState()
                }
            }

            15 -> {
                (target as com.google.android.material.datepicker.k_2).G0()
                throw NullPointerException()
            }

            // Acts as a toggle: from state1 it goes back to the start state, and from any other
            // state it goes to the end.
            16 -> {
                val binding = (target as ArticleViewHolder).binding
                val motionLayout = binding.toggleView as MotionLayout
                val state = motionLayout.currentState
                if (state == R.id.state1) {
                    motionLayout.transitionToStart()
                } else {
                    motionLayout.transitionToEnd()
                }
            }

            17 -> {
                (target as HelpCenterFragment).navigateBack()
            }

            // The language's locale goes through a language tag into a LocaleListCompat.
            // setApplicationLocales then applies it to the whole app, not just this sheet.
            18 -> {
                val selectedLanguage = (target as LanguageChangeBottomSheet).selectedLanguage
                val locales =
                    LocaleListCompat.forLanguageTags(selectedLanguage.locale.toLanguageTag())
                AppCompatDelegate.setApplicationLocales(locales)
            }

            // Loading is shown before the request starts. Email and password are read on the click
            // thread, so the coroutine works with the text as it was at the tap.
            19 -> {
                val fragment = target as LoginBottomSheetFragment
                val activity = fragment.requireActivity()
                (activity as BaseActivity).setLoading(true)
                val email =
                    (fragment.binding!!.first as TextView).text.toString()
                val password =
                    (fragment.binding!!.second as TextView).text.toString()
                val viewModel: LoginViewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.login(email, password)
                }
            }

            20 -> {
                (target as ManageSubscriptionFragment).navigateBack()
            }

            // Target must be a no-argument function; its return value is ignored.
            21 -> {
                val action = target as Function0<*>
                action.invoke()
            }

            // Shows loading and then redeems the code as typed. The text is read before launching,
            // so later edits do not affect the request.
            22 -> {
                val fragment = target as PromoBottomSheetFragment
                val requireActivity = fragment.requireActivity()
                (requireActivity as BaseActivity).setLoading(true)
                val promo = fragment.binding!!.input.getText().toString()
                val promoViewModel: PromoViewModel = fragment.viewModel
                promoViewModel.viewModelScope.launch {
                    promoViewModel.redeemPromoCode(promo)
                }
            }

            // The toggle is flipped first, and the new volume comes from the holder's player. A
            // volume of exactly 0 becomes 100, and any other value becomes 0; for example, 0.5
            // becomes 0. With no player the volume is null, which is not 0, so the result is 0.
            // The volume is then set on the player view's player, not on target.player.
            23 -> {
                val binding = (target as PlayerViewHolder).binding
                val audioToggle = binding.soundToggle as SoundOnOff
                audioToggle.isChecked = !audioToggle.isChecked
                val currentPlayer = target.player
                val volume: Float? = if (currentPlayer != null) {
                    currentPlayer.volume
                } else {
                    null
                }
                val newVolume = if (volume == 0.0f) {
                    100.0f
                } else {
                    0.0f
                }
                val player = (binding.playerView as PlayerView).player
                if (player != null) {
                    (player as Player).setVolume(newVolume)
                }
            }

            else -> {
                (target as EditPromptBottomSheetFragment).run {
                    val editedPrompt = binding!!.input.getText().toString()
                    val editedPromptOrder = args.order
                    val bundle = bundleOf(
                        "editedPrompt" to editedPrompt,
                        "editedPromptOrder" to editedPromptOrder
                    )
                    parentFragmentManager.setFragmentResult("editPromptRequestKey", bundle)
                    dismiss()
                }
            }
        }
    }
}
