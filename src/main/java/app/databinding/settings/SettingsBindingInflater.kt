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
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView

class SettingsBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : BindingInflater<FragmentSettingsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentSettingsBinding {
        val root = inflater.inflate(2131558494, parent, false)
        if (attachToParent) parent!!.addView(root)

        // Form container
        val formContainer = root.requireChild<View>(2131361809)
        val formLayout = formContainer.requireChild<ConstraintLayout>(2131361811)
        formContainer.requireChild<MaterialButton>(2131361812)
        formContainer.requireChild<ImageView>(2131361813)
        formContainer.requireChild<MaterialTextView>(2131361814)
        formContainer.requireChild<ConstraintLayout>(2131362266)
        val formCard = formContainer as MaterialCardView
        formContainer.requireChild<MaterialButton>(2131362584)
        val formLayout2 = formContainer.requireChild<ConstraintLayout>(2131362604)
        formContainer.requireChild<ImageView>(2131362605)
        formContainer.requireChild<MaterialButton>(2131362606)
        formContainer.requireChild<MaterialTextView>(2131362607)
        formContainer.requireChild<ImageView>(2131362643)
        formContainer.requireChild<MaterialTextView>(2131362650)
        val constraintLayout3 = formContainer.requireChild<ConstraintLayout>(2131362662)
        formContainer.requireChild<ImageView>(2131362664)
        formContainer.requireChild<MaterialButton>(2131362665)
        formContainer.requireChild<MaterialTextView>(2131362666)

        val formBinding = FormBinding(formCard, formLayout, formLayout2, constraintLayout3)

        // Settings container
        root.requireChild<MaterialTextView>(2131361810)
        val settingsView = root.requireChild<View>(2131361850)
        val settingsContainer = settingsView as MaterialCardView
        settingsView.requireChild<MaterialTextView>(2131361852)
        settingsView.requireChild<MaterialTextView>(2131361853)
        settingsView.requireChild<Chip>(2131361959)
        val constraintLayout6 = settingsView.requireChild<ConstraintLayout>(2131362044)
        val constraintLayout7 = settingsView.requireChild<ConstraintLayout>(2131362045)
        val constraintLayout8 = settingsView.requireChild<ConstraintLayout>(2131362046)
        val constraintLayout9 = settingsView.requireChild<ConstraintLayout>(2131362047)
        val constraintLayout10 = settingsView.requireChild<ConstraintLayout>(2131362052)
        val creditsText = settingsView.requireChild<MaterialButton>(2131362069)
        val dividerOne = settingsView.requireChild<MaterialDivider>(2131362237)
        settingsView.requireChild<MaterialButton>(2131362363)
        val dividerTwo = settingsView.requireChild<MaterialDivider>(2131362364)
        val dividerThree = settingsView.requireChild<MaterialDivider>(2131362556)
        settingsView.requireChild<MaterialButton>(2131362570)
        val restoreButton = settingsView.requireChild<MaterialButton>(2131362597)
        settingsView.requireChild<ImageView>(2131362645)
        settingsView.requireChild<ImageView>(2131362646)
        settingsView.requireChild<ImageView>(2131362647)
        settingsView.requireChild<ImageView>(2131362648)
        settingsView.requireChild<ImageView>(2131362649)
        settingsView.requireChild<MaterialTextView>(2131362652)
        settingsView.requireChild<MaterialTextView>(2131362653)
        settingsView.requireChild<MaterialTextView>(2131362654)
        settingsView.requireChild<MaterialTextView>(2131362655)
        settingsView.requireChild<MaterialTextView>(2131362656)
        val telemetryRow = settingsView.requireChild<MaterialTextView>(2131362795)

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
        root.requireChild<MaterialTextView>(2131361851)
        val appBarLayout = root.requireChild<AppBarLayout>(2131361929)
        val listView = root.requireChild<View>(2131361930)
        val listContainer = listView as MaterialCardView
        listView.requireChild<MaterialTextView>(2131361933)
        val constraintLayout2 = listView.requireChild<ConstraintLayout>(2131361934)
        listView.requireChild<MaterialButton>(2131361935)
        listView.requireChild<MaterialTextView>(2131361936)
        listView.requireChild<MaterialTextView>(2131361940)
        val userIdText = listView.requireChild<MaterialTextView>(2131361941)
        val copyUserIdButton = listView.requireChild<MaterialButton>(2131362056)
        val copyVersionButton = listView.requireChild<MaterialButton>(2131362057)
        listView.requireChild<ImageView>(2131362283)
        listView.requireChild<ImageView>(2131362284)
        listView.requireChild<ImageView>(2131362294)
        val notificationSwitch = listView.requireChild<SwitchMaterial>(2131362468)
        listView.requireChild<MaterialTextView>(2131362472)
        listView.requireChild<ImageView>(2131362644)
        val versionText = listView.requireChild<MaterialTextView>(2131362819)
        listView.requireChild<MaterialTextView>(2131362820)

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
        root.requireChild<MaterialTextView>(2131361931)
        val bannerUpgradeButton = root.requireChild<MaterialButton>(2131362019)
        val rootLayout = root as CoordinatorLayout

        // Support card
        val supportCardView = root.requireChild<View>(2131362265)
        supportCardView.requireChild<MaterialButton>(2131362039)
        val websiteRow = supportCardView.requireChild<ConstraintLayout>(2131362040)
        supportCardView.requireChild<ImageView>(2131362041)
        supportCardView.requireChild<MaterialTextView>(2131362042)
        val supportCard = supportCardView as MaterialCardView
        val helpRow = supportCardView.requireChild<ConstraintLayout>(2131362266)
        supportCardView.requireChild<MaterialButton>(2131362267)
        supportCardView.requireChild<ImageView>(2131362268)
        supportCardView.requireChild<MaterialTextView>(2131362269)
        val manageSubscriptionRow = supportCardView.requireChild<ConstraintLayout>(2131362370)
        supportCardView.requireChild<MaterialButton>(2131362371)
        val manageSubscriptionDivider = supportCardView.requireChild<MaterialDivider>(2131362372)
        supportCardView.requireChild<ImageView>(2131362373)
        supportCardView.requireChild<MaterialTextView>(2131362374)

        val supportCardBinding = SettingsSupportCardBinding(
            supportCard,
            websiteRow,
            helpRow,
            manageSubscriptionRow,
            manageSubscriptionDivider
        )

        root.requireChild<MaterialTextView>(2131362270)
        root.requireChild<ImageView>(2131362289)

        // Card Holder binding
        val cardHolderView = root.requireChild<View>(2131362344)
        val cardHolderContainer = cardHolderView as MaterialCardView
        val constraintLayout13 = cardHolderView.requireChild<ConstraintLayout>(2131362548)
        cardHolderView.requireChild<MaterialButton>(2131362549)
        cardHolderView.requireChild<MaterialTextView>(2131362550)
        cardHolderView.requireChild<ImageView>(2131362643)
        cardHolderView.requireChild<ImageView>(2131362644)
        val constraintLayout14 = cardHolderView.requireChild<ConstraintLayout>(2131362751)
        cardHolderView.requireChild<MaterialButton>(2131362752)
        cardHolderView.requireChild<MaterialTextView>(2131362753)

        val cardHolderBinding = CardHolderBinding(cardHolderContainer, constraintLayout13, constraintLayout14)

        root.requireChild<MaterialTextView>(2131362345)
        val proBanner = root.requireChild<MaterialCardView>(2131362552)
        root.requireChild<MaterialTextView>(2131362553)
        root.requireChild<Barrier>(2131362554)
        root.requireChild<MaterialTextView>(2131362555)
        val scrollView4 = root.requireChild<NestedScrollView>(2131362628)
        val topAppBarView = root.requireChild<MaterialToolbar>(2131362789)
        val bannerCloseButton = root.requireChild<MaterialButton>(2131362815)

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
