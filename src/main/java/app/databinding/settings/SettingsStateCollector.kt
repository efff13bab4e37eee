/*
 * Applies settings view model emissions to the screen, and the type given at construction decides
 * how each value is read. Type 0 expects a User and switches the pro and free sections,
 * subscription rows and credit display to match. Any other type expects a nullable RestoreResult,
 * ends the loading state started by the sync tap and shows one dialog per outcome. Because one
 * class serves both flows, a value of the wrong kind fails its cast.
 */
package app.databinding.settings

import androidx.core.view.isVisible
import com.callevel.videogen.R
import com.callevel.videogen.ui.settings.SettingsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import app.model.User
import app.startup.FailedResult
import app.startup.HistoryFoundWithActiveSub
import app.startup.HistoryFoundWithNoActiveSub
import app.startup.NoPurchaseHistory

// type 0 collects user state updates, any other type collects restore results
class SettingsStateCollector(val fragment: SettingsFragment, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when (type) {
            0 -> {
                // A non-User value throws ClassCastException here, so type 0 must only collect a
                // flow of users.
                value as User
                val isPro: Boolean = value.membership.isPro
                // Example: for a pro user the banner, the free section, the login row and their
                // dividers are hidden, and the pro section and its divider are shown.
                with(fragment.binding) {

                    proBanner.isVisible = !isPro
                    header.apply {
                        containerPro.isVisible = isPro
                        proSectionDivider.isVisible = isPro
                        freeSectionDivider.isVisible = !isPro
                        containerFree.isVisible = !isPro
                        containerLogin.isVisible = !isPro
                        loginDivider.isVisible = !isPro
                    }
                    content.apply {
                        manageSubscriptionContainer.isVisible = value.membership.hasManageableSubscription
                        manageSubscriptionDivider.isVisible = value.membership.hasManageableSubscription
                    }
                    header.apply {
                        // Credits are shown only when an auth token is present, but the text is
                        // updated even while hidden.
                        continerCredit.isVisible = value.authToken != null
                        creditsText.text = value.membership.credits.toString()
                    }

                }
            }
            else -> {
                // A null emission is ignored and leaves the loading state unchanged.
                val value: RestoreResult? = value as RestoreResult?
                if (value!=null) {
                    // Loading is hidden before the outcome is checked, so a result that matches no
                    // branch below still ends loading, with no dialog.
                    fragment.showLoading(false)
                    when (value.syncResult) {
                        is HistoryFoundWithActiveSub -> {
                            val alertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                            alertDialogBuilder.setTitle(R.string.purchase_restored)
                            alertDialogBuilder.setMessage(R.string.purchase_restored_des)
                            // Each dialog passes a null button listener, so the button only
                            // dismisses it.
                            alertDialogBuilder.setPositiveButton(R.string.purchase_restored_ok, null).show()
                        }

                        is HistoryFoundWithNoActiveSub -> {
                            val alertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                            alertDialogBuilder.setTitle(R.string.purchase_history_found)
                            alertDialogBuilder.setMessage(R.string.history_Result_found)
                            alertDialogBuilder.setPositiveButton(R.string.purchase_history_found_ok, null).show()
                        }

                        is FailedResult -> {
                            val alertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                            alertDialogBuilder.setTitle(R.string.failed)
                            alertDialogBuilder.setMessage(R.string.purchase_error_des_restore)
                            alertDialogBuilder.setPositiveButton(R.string.failed_ok, null).show()
                        }

                        is NoPurchaseHistory -> {
                            val alertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                            alertDialogBuilder.setTitle(R.string.purchase_not_found)
                            alertDialogBuilder.setMessage(fragment.getString(R.string.no_purchase_found))

                            alertDialogBuilder.setPositiveButton(R.string.purchase_not_found_ok, null).show()
                        }
                    }
                }
            }
        }
    }

}
