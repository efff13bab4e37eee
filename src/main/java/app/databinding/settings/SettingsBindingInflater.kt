/*
 * Inflates the fragment_settings layout and builds a FragmentSettingsBinding from it. invoke
 * inflates the view tree, attaches it to the parent if asked, and then goes through each card in
 * turn. For each card it looks up the card's child views, keeps some of them, and wraps those in a
 * nested binding object. The final binding combines the root, the nested bindings and a few
 * top-level views. Lookups whose results are thrown away still check that the view exists, so a
 * layout missing any listed ID fails at inflation instead of later.
 */
package app.databinding.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.binding.CardHolderBinding
import app.binding.FormBinding
import app.binding.FragmentSettingsBinding
import app.binding.SettingsSupportCardBinding
import app.binding.ListBinding
import app.binding.SettingsPanelBinding
import binding.BindingInflater
import androidx.viewbinding.ViewBindings
import com.callevel.videogen.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView

/**
 * Implements BindingInflater so callers can hold it as a plain function value. The constructor
 * arguments are not stored or read by any code here.
 */
class SettingsBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : BindingInflater<FragmentSettingsBinding> {
    /**
     * Returns a new binding on each call. It throws NullPointerException if a required ID is
     * missing. It throws ClassCastException if a card, or the root, has a different view class
     * than the casts below expect.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentSettingsBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root, not the
        // parent, so the casts below act on the real root. Passing the parent still lets layout
        // params be built for it.
        val root = inflater.inflate(R.layout.fragment_settings, parent, false)
        // If attachToParent is true, parent must be non-null, or the !! throws.
        if (attachToParent) parent!!.addView(root)

        // Form container
        val formContainer = root.requireChild<View>(R.id.app_card)
        // These lookups are made on app_card, so IDs that also appear in other cards (feature_row,
        // row_arrow) resolve to this card's copy.
        val formLayout = formContainer.requireChild<ConstraintLayout>(R.id.language_row)
        formContainer.requireChild<MaterialButton>(R.id.language_button)
        formContainer.requireChild<ImageView>(R.id.language_icon)
        formContainer.requireChild<MaterialTextView>(R.id.language_label)
        formContainer.requireChild<ConstraintLayout>(R.id.feature_row)
        // The card is found through a View lookup and then cast. If app_card is not a
        // MaterialCardView, this throws ClassCastException.
        val formCard = formContainer as MaterialCardView
        formContainer.requireChild<MaterialButton>(R.id.usage_button)
        val formLayout2 = formContainer.requireChild<ConstraintLayout>(R.id.rate_row)
        formContainer.requireChild<ImageView>(R.id.rate_icon)
        formContainer.requireChild<MaterialButton>(R.id.rate_button)
        formContainer.requireChild<MaterialTextView>(R.id.rate_label)
        formContainer.requireChild<ImageView>(R.id.row_arrow)
        formContainer.requireChild<MaterialTextView>(R.id.usage_label)
        val constraintLayout3 = formContainer.requireChild<ConstraintLayout>(R.id.share_row)
        formContainer.requireChild<ImageView>(R.id.share_icon)
        formContainer.requireChild<MaterialButton>(R.id.share_button)
        formContainer.requireChild<MaterialTextView>(R.id.share_label)

        // Only the card and the language, rate and share rows are passed on, as positional
        // arguments. feature_row, usage_button and the icons and labels are checked but not kept.
        val formBinding = FormBinding(formCard, formLayout, formLayout2, constraintLayout3)

        // Settings container
        root.requireChild<MaterialTextView>(R.id.app_section_title)
        // account_card holds the credit, free, login and pro containers, plus the logout row and
        // their dividers and buttons.
        val settingsView = root.requireChild<View>(R.id.account_card)
        val settingsContainer = settingsView as MaterialCardView
        settingsView.requireChild<MaterialTextView>(R.id.account_plan_title)
        settingsView.requireChild<MaterialTextView>(R.id.account_plan_subtitle)
        settingsView.requireChild<Chip>(R.id.pro_badge_chip)
        val constraintLayout6 = settingsView.requireChild<ConstraintLayout>(R.id.container_credit)
        val constraintLayout7 = settingsView.requireChild<ConstraintLayout>(R.id.container_free)
        val constraintLayout8 = settingsView.requireChild<ConstraintLayout>(R.id.container_login)
        val constraintLayout9 = settingsView.requireChild<ConstraintLayout>(R.id.container_pro)
        val constraintLayout10 = settingsView.requireChild<ConstraintLayout>(R.id.logout_row)
        val creditsText = settingsView.requireChild<MaterialButton>(R.id.credits_text)
        val dividerOne = settingsView.requireChild<MaterialDivider>(R.id.free_section_divider)
        settingsView.requireChild<MaterialButton>(R.id.login_open_button)
        val dividerTwo = settingsView.requireChild<MaterialDivider>(R.id.login_divider)
        val dividerThree = settingsView.requireChild<MaterialDivider>(R.id.pro_section_divider)
        settingsView.requireChild<MaterialButton>(R.id.plan_upgrade_button)
        val restoreButton = settingsView.requireChild<MaterialButton>(R.id.restore_button)
        settingsView.requireChild<ImageView>(R.id.credit_icon)
        settingsView.requireChild<ImageView>(R.id.free_icon)
        settingsView.requireChild<ImageView>(R.id.login_icon)
        settingsView.requireChild<ImageView>(R.id.pro_icon)
        settingsView.requireChild<ImageView>(R.id.logout_icon)
        settingsView.requireChild<MaterialTextView>(R.id.credit_label)
        settingsView.requireChild<MaterialTextView>(R.id.free_label)
        settingsView.requireChild<MaterialTextView>(R.id.login_label)
        settingsView.requireChild<MaterialTextView>(R.id.pro_label)
        settingsView.requireChild<MaterialTextView>(R.id.logout_label)
        val telemetryRow = settingsView.requireChild<MaterialTextView>(R.id.telemetry_row)

        // All arguments are positional, and several share a type: five ConstraintLayouts and three
        // MaterialDividers. Swapping two of them would still compile, so the order must follow the
        // constructor's parameter order.
        val settingsPanel = SettingsPanelBinding(
            settingsContainer,
            constraintLayout6,
            constraintLayout7,
            constraintLayout8,
            constraintLayout9,
            constraintLayout10,
            creditsText,
            dividerOne,
            dividerTwo,
            dividerThree,
            restoreButton,
            telemetryRow
        )

        // List container
        root.requireChild<MaterialTextView>(R.id.account_section_title)
        // The app bar is looked up from the root and goes into the outer binding, even though this
        // lookup sits among the general_card lookups.
        val appBarLayout = root.requireChild<AppBarLayout>(R.id.settings_app_bar)
        val listView = root.requireChild<View>(R.id.general_card)
        val listContainer = listView as MaterialCardView
        listView.requireChild<MaterialTextView>(R.id.user_id_label)
        val constraintLayout2 = listView.requireChild<ConstraintLayout>(R.id.account_row)
        listView.requireChild<MaterialButton>(R.id.account_row_button)
        listView.requireChild<MaterialTextView>(R.id.account_row_label)
        listView.requireChild<MaterialTextView>(R.id.version_label)
        val userIdText = listView.requireChild<MaterialTextView>(R.id.user_id_text)
        val copyUserIdButton = listView.requireChild<MaterialButton>(R.id.copy_user_id_button)
        val copyVersionButton = listView.requireChild<MaterialButton>(R.id.copy_version_button)
        listView.requireChild<ImageView>(R.id.user_id_icon)
        listView.requireChild<ImageView>(R.id.notification_icon)
        listView.requireChild<ImageView>(R.id.version_icon)
        val notificationSwitch = listView.requireChild<SwitchMaterial>(R.id.notification_switch)
        listView.requireChild<MaterialTextView>(R.id.notification_label)
        listView.requireChild<ImageView>(R.id.row_arrow_end)
        val versionText = listView.requireChild<MaterialTextView>(R.id.version_text)
        listView.requireChild<MaterialTextView>(R.id.notification_settings_row)

        // These are positional too. The two copy buttons share a type, so swapping them would
        // compile without error.
        val listBinding = ListBinding(
            listContainer,
            constraintLayout2,
            userIdText,
            copyUserIdButton,
            copyVersionButton,
            notificationSwitch,
            versionText
        )

        // Other root views
        root.requireChild<MaterialTextView>(R.id.general_section_title)
        val bannerUpgradeButton = root.requireChild<MaterialButton>(R.id.banner_upgrade_button)
        // The top-level element of fragment_settings must be a CoordinatorLayout, or this cast
        // throws.
        val rootLayout = root as CoordinatorLayout

        // Support card
        val supportCardView = root.requireChild<View>(R.id.support_card)
        supportCardView.requireChild<MaterialButton>(R.id.website_button)
        val websiteRow = supportCardView.requireChild<ConstraintLayout>(R.id.website_row)
        supportCardView.requireChild<ImageView>(R.id.website_icon)
        supportCardView.requireChild<MaterialTextView>(R.id.website_label)
        val supportCard = supportCardView as MaterialCardView
        // This is the same feature_row ID that was checked under app_card. Because the search is
        // scoped to support_card, it returns this card's own row, which is kept as helpRow.
        val helpRow = supportCardView.requireChild<ConstraintLayout>(R.id.feature_row)
        supportCardView.requireChild<MaterialButton>(R.id.help_button)
        supportCardView.requireChild<ImageView>(R.id.help_icon)
        supportCardView.requireChild<MaterialTextView>(R.id.help_label)
        val manageSubscriptionRow = supportCardView.requireChild<ConstraintLayout>(R.id.manage_subscription_row)
        supportCardView.requireChild<MaterialButton>(R.id.manage_subscription_button)
        val manageSubscriptionDivider = supportCardView.requireChild<MaterialDivider>(R.id.manage_subscription_divider)
        supportCardView.requireChild<ImageView>(R.id.manage_subscription_icon)
        supportCardView.requireChild<MaterialTextView>(R.id.manage_subscription_label)

        val supportCardBinding = SettingsSupportCardBinding(
            supportCard,
            websiteRow,
            helpRow,
            manageSubscriptionRow,
            manageSubscriptionDivider
        )

        root.requireChild<MaterialTextView>(R.id.support_section_title)
        root.requireChild<ImageView>(R.id.app_logo)

        // Card Holder binding
        val cardHolderView = root.requireChild<View>(R.id.legal_card)
        val cardHolderContainer = cardHolderView as MaterialCardView
        val constraintLayout13 = cardHolderView.requireChild<ConstraintLayout>(R.id.privacy_row)
        cardHolderView.requireChild<MaterialButton>(R.id.privacy_row_button)
        cardHolderView.requireChild<MaterialTextView>(R.id.privacy_label)
        // row_arrow and row_arrow_end are also required in other cards. Scoping the search to
        // legal_card checks that this card has its own copies.
        cardHolderView.requireChild<ImageView>(R.id.row_arrow)
        cardHolderView.requireChild<ImageView>(R.id.row_arrow_end)
        val constraintLayout14 = cardHolderView.requireChild<ConstraintLayout>(R.id.terms_row)
        cardHolderView.requireChild<MaterialButton>(R.id.terms_row_button)
        cardHolderView.requireChild<MaterialTextView>(R.id.terms_label)

        val cardHolderBinding = CardHolderBinding(cardHolderContainer, constraintLayout13, constraintLayout14)

        root.requireChild<MaterialTextView>(R.id.legal_section_title)
        // pro_banner is requested directly as MaterialCardView instead of as View followed by a
        // cast. A wrong type is therefore not caught by an explicit cast here.
        val proBanner = root.requireChild<MaterialCardView>(R.id.pro_banner)
        root.requireChild<MaterialTextView>(R.id.pro_banner_description)
        root.requireChild<Barrier>(R.id.pro_banner_barrier)
        root.requireChild<MaterialTextView>(R.id.pro_banner_title)
        val scrollView4 = root.requireChild<NestedScrollView>(R.id.scrollView)
        val topAppBarView = root.requireChild<MaterialToolbar>(R.id.settings_toolbar)
        val bannerCloseButton = root.requireChild<MaterialButton>(R.id.pro_banner_close_button)

        // The arguments are passed by position. rootLayout is the same object that inflate
        // returned, so the binding's root is what callers add to or find in the hierarchy.
        return FragmentSettingsBinding(
            rootLayout,
            formBinding,
            settingsPanel,
            appBarLayout,
            listBinding,
            bannerUpgradeButton,
            supportCardBinding,
            cardHolderBinding,
            proBanner,
            scrollView4,
            topAppBarView,
            bannerCloseButton
        )
    }

    // Finds a child the layout requires; a missing one fails with its resource name.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById(this, id) as T? ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

    companion object {
        // @JvmField exposes the one shared instance as a static field to Java callers. Since
        // invoke reads no instance state, a single instance can serve all inflations.
        @JvmField
        val INFLATER: SettingsBindingInflater = SettingsBindingInflater(
            3,
            FragmentSettingsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/callevel/videogen/databinding/FragmentSettingsBinding;",
            0
        )
    }
}
