/*
 * Binds a screen whose root is a CoordinatorLayout. It gathers the app bar, toolbar, nested scroll
 * view, card and two buttons, together with five nested bindings for sections of the screen. The
 * nested bindings keep their own roots and variants, so the views of each section are reached
 * through that section's binding and not directly. b() returns the coordinator.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import W1.a_2;

public final class MainScreenBinding implements a_2 {
    public final @NonNull CoordinatorLayout coordinator;
    /**
     * The nested bindings are stored as given. Which view each one treats as its root depends on
     * the variant it was built with, not on this class.
     */
    public final @NonNull FormBinding panel;
    public final @NonNull SettingsPanelBinding header;
    public final @NonNull AppBarLayout appBar;
    public final @NonNull ListBinding summary;
    public final @NonNull MaterialButton action;
    public final @NonNull ItemStudioBinding content;
    public final @NonNull CardHolderBinding footer;
    public final @NonNull MaterialCardView card;
    public final @NonNull NestedScrollView scroll;
    public final @NonNull MaterialToolbar toolbar;
    public final @NonNull MaterialButton fab;

    /**
     * The constructor only stores its twelve arguments and looks nothing up, so the caller must
     * already have found every view and built every nested binding.
     */
    public MainScreenBinding(@NonNull final CoordinatorLayout coordinator,
                             @NonNull final FormBinding panel, @NonNull final SettingsPanelBinding header,
                             @NonNull final AppBarLayout appBar, @NonNull final ListBinding summary,
                             @NonNull final MaterialButton action, @NonNull final ItemStudioBinding content,
                             @NonNull final CardHolderBinding footer, @NonNull final MaterialCardView card,
                             @NonNull final NestedScrollView scroll, @NonNull final MaterialToolbar toolbar,
                             @NonNull final MaterialButton fab) {
        this.coordinator = coordinator;
        this.panel = panel;
        this.header = header;
        this.appBar = appBar;
        this.summary = summary;
        this.action = action;
        this.content = content;
        this.footer = footer;
        this.card = card;
        this.scroll = scroll;
        this.toolbar = toolbar;
        this.fab = fab;
    }

    @Override
    @NonNull public final View b() {
        // The coordinator is the outermost view, so returning it covers the app bar, the scroll
        // content and the nested sections beneath it.
        return coordinator;
    }
}
