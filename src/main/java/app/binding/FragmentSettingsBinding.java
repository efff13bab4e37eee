/*
 * Regroups the rows of the settings cards into small holder classes, so screen code reaches views
 * by group rather than by card. The constructor keeps the root, app bar, scroll view, toolbar and
 * banner views directly, then builds six groups from five card bindings. Each group only copies
 * view references, so one view may sit in several groups, and a change made through one group is
 * seen through all of them. Most rows come straight from card fields; some come from casts of
 * generic card fields, and two from id lookups under a card's views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.callevel.videogen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// The settings screen (fragment_settings with its five cards). The screen's code reaches the rows
// through groups that cut across the cards; the comment in fragment_settings.xml gives the view of
// each click index.
public final class FragmentSettingsBinding implements a_2 {
    public final @NonNull CoordinatorLayout root;
    public final @NonNull AppBarLayout appBarLayout;
    public final @NonNull NestedScrollView scroll;
    public final @NonNull MaterialToolbar toolbar;
    // The pro banner, as the card that opens the paywall and as the view that hides.
    public final @NonNull MaterialCardView card;
    public final @NonNull MaterialCardView proBanner;
    // The banner's close button.
    public final @NonNull MaterialButton fab;
    public final @NonNull Summary summary;
    public final @NonNull Header header;
    public final @NonNull Footer footer;
    public final @NonNull Coordinator coordinator;
    public final @NonNull Panel panel;
    public final @NonNull Content content;

    /**
     * supportCard feeds three groups, while appCard and accountCard feed two each. Passing the
     * wrong binding class will not compile, but a card holding views of unexpected types fails
     * only at the casts in Summary, Footer and Coordinator, with ClassCastException.
     */
    public FragmentSettingsBinding(@NonNull final CoordinatorLayout root, @NonNull final FormBinding appCard,
                                   @NonNull final SettingsPanelBinding accountCard,
                                   @NonNull final AppBarLayout appBarLayout, @NonNull final ListBinding generalCard,
                                   @NonNull final MaterialButton bannerUpgradeButton,
                                   @NonNull final SettingsSupportCardBinding supportCard,
                                   @NonNull final CardHolderBinding legalCard, @NonNull final MaterialCardView proBanner,
                                   @NonNull final NestedScrollView scroll, @NonNull final MaterialToolbar toolbar,
                                   @NonNull final MaterialButton bannerCloseButton) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.scroll = scroll;
        this.toolbar = toolbar;
        // Both fields take the one proBanner argument, so a click listener set through card and a
        // visibility change made through proBanner act on the same view.
        this.card = proBanner;
        this.proBanner = proBanner;
        this.fab = bannerCloseButton;
        this.summary = new Summary(generalCard);
        this.header = new Header(accountCard, supportCard);
        this.footer = new Footer(legalCard);
        this.coordinator = new Coordinator(supportCard, appCard);
        this.panel = new Panel(appCard, accountCard);
        this.content = new Content(supportCard);
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    // General card: account row, user id, notifications switch, version.
    public static final class Summary {
        public final @NonNull ConstraintLayout accountRow;
        public final @NonNull MaterialTextView userIdText;
        public final @NonNull MaterialTextView emailText;
        public final @NonNull MaterialButton primaryButton;
        public final @NonNull MaterialButton secondaryButton;
        public final @NonNull SwitchMaterial action;
        public final @NonNull SwitchMaterial notificationSwitch;
        public final @NonNull MaterialTextView versionText;

        /**
         * Reads the generic ListBinding fields as settings rows: container as the account row,
         * header as the user id text, hint and footer as buttons, empty as the switch and extra as
         * the version text. Each cast throws if the general card holds a view of another type.
         */
        Summary(@NonNull ListBinding generalCard) {
            accountRow = (ConstraintLayout) generalCard.container;
            userIdText = (MaterialTextView) generalCard.header;
            // emailText is the same view as userIdText, so writing an email into it replaces the
            // user id shown there.
            emailText = userIdText;
            primaryButton = (MaterialButton) generalCard.hint;
            secondaryButton = (MaterialButton) generalCard.footer;
            action = (SwitchMaterial) generalCard.empty;
            // notificationSwitch and action name one switch, so a checked-change listener set
            // through either one replaces a listener set through the other.
            notificationSwitch = action;
            versionText = (MaterialTextView) generalCard.extra;
        }
    }

    // The plan rows of the account card (the log-in row opens the login sheet), the help center and help articles rows.
    public static final class Header {
        public final @NonNull ConstraintLayout topRow;
        public final @NonNull ConstraintLayout middleRow;
        public final @NonNull ConstraintLayout bottomRow;
        public final @NonNull ConstraintLayout containerPro;
        public final @NonNull MaterialDivider proSectionDivider;
        public final @NonNull ConstraintLayout containerFree;
        public final @NonNull MaterialDivider freeSectionDivider;
        public final @NonNull ConstraintLayout containerLogin;
        public final @NonNull MaterialDivider loginDivider;
        public final @NonNull ConstraintLayout continerCredit;
        public final @NonNull MaterialButton creditsText;

        /**
         * Mixes the two cards: topRow and bottomRow are support card rows, while middleRow is
         * accountCard.containerLogin, the same view that containerLogin holds below.
         */
        Header(@NonNull SettingsPanelBinding accountCard, @NonNull SettingsSupportCardBinding supportCard) {
            topRow = supportCard.helpRow;
            middleRow = accountCard.containerLogin;
            // Unlike the other rows, help_articles_row is found by id under the support card's
            // root when the group is built. If the id is absent there, findViewById returns null
            // and bottomRow holds it.
            bottomRow = supportCard.root.findViewById(R.id.help_articles_row);
            containerPro = accountCard.containerPro;
            proSectionDivider = accountCard.proSectionDivider;
            containerFree = accountCard.containerFree;
            freeSectionDivider = accountCard.freeSectionDivider;
            containerLogin = accountCard.containerLogin;
            loginDivider = accountCard.loginDivider;
            continerCredit = accountCard.containerCredit;
            creditsText = accountCard.creditsText;
        }
    }

    // Legal card: privacy policy, terms of use.
    public static final class Footer {
        public final @NonNull ConstraintLayout topRow;
        public final @NonNull ConstraintLayout middleRow;

        /**
         * Takes only group and second from the legal card and casts each to ConstraintLayout; a
         * view of another type throws ClassCastException here.
         */
        Footer(@NonNull CardHolderBinding legalCard) {
            topRow = (ConstraintLayout) legalCard.group;
            middleRow = (ConstraintLayout) legalCard.second;
        }
    }

    // Website, rate, share.
    public static final class Coordinator {
        public final @NonNull ConstraintLayout topRow;
        public final @NonNull ConstraintLayout middleRow;
        public final @NonNull ConstraintLayout bottomRow;

        /**
         * topRow comes from the support card, but middleRow and bottomRow come from the app card's
         * second and third views, so the three rows of this group live in two different cards.
         */
        Coordinator(@NonNull SettingsSupportCardBinding supportCard, @NonNull FormBinding appCard) {
            topRow = supportCard.websiteRow;
            middleRow = (ConstraintLayout) appCard.second;
            bottomRow = (ConstraintLayout) appCard.third;
        }
    }

    // Language, promo code, log out, restore.
    public static final class Panel {
        public final @NonNull ConstraintLayout topItem;
        public final @NonNull ConstraintLayout middleItem;
        public final @NonNull ConstraintLayout lowerItem;
        public final @NonNull MaterialButton bottomItem;

        /**
         * topItem is the whole app card root, and middleItem is looked up by feature_row inside
         * appCard.first. lowerItem and bottomItem come from the account card, and bottomItem is a
         * button rather than a row layout.
         */
        Panel(@NonNull FormBinding appCard, @NonNull SettingsPanelBinding accountCard) {
            topItem = appCard.root;
            middleItem = appCard.first.findViewById(R.id.feature_row);
            lowerItem = accountCard.logoutRow;
            bottomItem = accountCard.restoreButton;
        }
    }

    // The manage-subscription row of the support card.
    public static final class Content {
        public final @NonNull ConstraintLayout manageSubscriptionContainer;
        public final @NonNull MaterialDivider manageSubscriptionDivider;

        /**
         * The row and its divider are separate fields, so showing or hiding the
         * manage-subscription entry takes a visibility change on each.
         */
        Content(@NonNull SettingsSupportCardBinding supportCard) {
            manageSubscriptionContainer = supportCard.manageSubscriptionRow;
            manageSubscriptionDivider = supportCard.manageSubscriptionDivider;
        }
    }
}
