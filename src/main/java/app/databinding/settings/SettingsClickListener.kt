/*
 * Handles taps on the settings screen, with the action chosen by the integer given at
 * construction. The actions navigate, open external pages or the store, toggle notifications,
 * start a purchase sync, copy account text, confirm logout or share the app. The sync action only
 * starts the work; SettingsStateCollector hides the loading state and reports the outcome later,
 * when the view model emits a RestoreResult.
 */
package app.databinding.settings

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.R
import com.callevel.videogen.ui.settings.SettingsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.app.NotificationManagerCompat
import app.paywall.PaywallPlacement
import app.events.ResourceResolver
import app.events.ResourceResolver.Companion.openNotificationSettings

// actionType selects which settings row was clicked
class SettingsClickListener(
    val fragment: SettingsFragment, val
    actionType: Int
) : View.OnClickListener {
    /**
     * Codes 0 to 17 each map to one action; any other value, negatives included, falls through to
     * the share chooser.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0    -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_usageFragment))
            // This only hides the banner in the current view; the next user state emission sets
            // its visibility again.
            1    -> fragment.binding.proBanner.visibility = View.GONE
            2    -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_telemetryFragment))
            3    -> fragment.openLogin()
            // Both legal pages open inside the app's legal screen, with the page address passed as
            // the navigation argument.
            4    -> fragment.findNavController().navigate( ActionSettingsFragmentToLegalFragment2("https://appmaker.example/app/agreement/policy"))
            5    -> fragment.findNavController().navigate(ActionSettingsFragmentToLegalFragment2("https://appmaker.example/app/agreement/terms"))
            6    -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.appmaker.example/hc/en-us")))
            7    -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://appmaker.example/")))
            // A checked switch means enabling: Android 13 and later request the runtime
            // notification permission, while earlier versions open the system settings instead.
            8    -> {
                val checked = fragment.binding.summary.notificationSwitch.isChecked

                if (checked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                            fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

                    } else {

                        fragment.requireContext().openNotificationSettings()
                    }
                } else {

                    // Turning notifications off clears those already posted, then opens the system
                    // notification settings so the user can switch them off there.
                    NotificationManagerCompat.from(fragment.requireContext()).cancelAll()
                    fragment.requireContext().openNotificationSettings()
                }
            }

            9    -> {
                // Loading stays visible until SettingsStateCollector receives this sync's
                // RestoreResult and calls showLoading(false).
                fragment.showLoading(true)
                fragment.viewModel.syncUserFromServer()
            }

            10   -> fragment.openPaywall(PaywallPlacement.SettingsBanner)
            // Copies the text currently shown in the account summary.
            11   -> ResourceResolver.copyToClipboard(fragment,fragment.binding.summary.emailText.text.toString())
            12   -> ResourceResolver.copyToClipboard(fragment,fragment.binding.summary.versionText.text.toString())
            13   -> {
                // Logout runs only from the positive button; dismissing the dialog leaves the
                // session unchanged.
                val alertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(fragment.getString(R.string.confirm_logout))
                alertDialogBuilder.setMessage(fragment.getString(R.string.logout_des))
                alertDialogBuilder.setPositiveButton(fragment.getString(R.string.logout_button)) { _, _ -> fragment.viewModel.logout() }
                alertDialogBuilder.show()
            }

            14   -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_recordingUsageFragment))
            15   -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_language))
            16   -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_notification))
            17   -> {
                // A failure to start the store activity is recorded to crash reporting instead of
                // crashing the screen.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.appmaker.videogen"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            else -> {
                // Plain-text share with the store link inserted into share_msg, shown through a
                // chooser.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")

                shareIntent.putExtra(Intent.EXTRA_TEXT,
                    fragment.getString(R.string.share_msg, "https://play.google.com/store/apps/details?id=com.appmaker.videogen"))

                fragment.startActivity(Intent.createChooser(shareIntent, "Share App via"))

            }
        }
    }
}
