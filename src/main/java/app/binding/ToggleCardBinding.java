/*
 * Serves two different layouts through one set of fields, with the variant recording which layout
 * built it. inflate reads the main activity layout as variant 0, where frame is the bottom
 * navigation bar, badge the loading indicator and divider the progress overlay. bind reads the
 * credit-packages layout as variant 1, where card, frame and badge hold the three package cards
 * and the text fields hold their titles and prices. b() returns the container in both cases, but
 * each getter works only for its own variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.callevel.videogen.R;

import W1.a_2;

public final class ToggleCardBinding implements a_2 {
    public final @NonNull ConstraintLayout container;
    public final @NonNull MaterialCardView card;
    public final @NonNull MaterialTextView title;
    public final @NonNull MaterialTextView subtitle;
    // Which of the two layouts this binding was built from.
    public final int variant;
    /**
     * Declared as FrameLayout so it can hold either a BottomNavigationView or a MaterialCardView,
     * since both extend FrameLayout.
     */
    public final @NonNull FrameLayout frame;
    /**
     * These fields are plain Views because their types differ by variant. For example, indicator
     * is a progress indicator in variant 0 and a text view in variant 1, and badge is a progress
     * indicator or a card.
     */
    public final @NonNull View icon;
    public final @NonNull View status;
    public final @NonNull View badge;
    public final @NonNull View indicator;
    public final @NonNull View divider;

    /**
     * The variant 1 constructor, which bind uses. Each package's arguments come as card, title,
     * price, for start, then middle, then end.
     */
    public ToggleCardBinding(@NonNull final ConstraintLayout container,
                             @NonNull final MaterialCardView card, @NonNull final MaterialTextView title,
                             @NonNull final MaterialTextView subtitle, @NonNull final MaterialCardView frame,
                             @NonNull final MaterialTextView icon, @NonNull final MaterialTextView status,
                             @NonNull final MaterialCardView badge, @NonNull final MaterialTextView indicator,
                             @NonNull final MaterialTextView divider) {
        variant = 1;
        this.container = container;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.frame = frame;
        this.icon = icon;
        this.status = status;
        this.badge = badge;
        this.indicator = indicator;
        this.divider = divider;
    }

    /**
     * The variant 0 constructor, which inflate uses. Its parameters are not in field order: the
     * fourth argument, the loading indicator, goes into badge, and the seventh, the progress
     * overlay, goes into divider.
     */
    public ToggleCardBinding(@NonNull final ConstraintLayout container,
                             @NonNull final BottomNavigationView frame, @NonNull final ImageView icon,
                             @NonNull final CircularProgressIndicator badge, @NonNull final MaterialCardView card,
                             @NonNull final CircularProgressIndicator indicator, @NonNull final View divider,
                             @NonNull final MaterialTextView title, @NonNull final MaterialTextView subtitle,
                             @NonNull final ImageView status) {
        variant = 0;
        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.badge = badge;
        this.card = card;
        this.indicator = indicator;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
    }

    @Override
    @NonNull public final View b() {
        // Both branches return the container, so the variant only decides which getters are valid.
        switch (variant) {
            case 0:
                return container;
            default:
                return container;
        }
    }

    @NonNull
    public BottomNavigationView getBottomNavigationBar() {
        // This cast throws ClassCastException on a bind() result, where frame is a
        // MaterialCardView.
        return (BottomNavigationView) frame;
    }

    @NonNull
    public View getLoadingProgressIndicator() {
        // badge is the loading indicator only in variant 0; in variant 1 it holds the end package
        // card.
        return badge;
    }

    @NonNull
    public View getProgressOverlay() {
        // divider is the progress overlay only in variant 0; in variant 1 it holds the end price
        // text.
        return divider;
    }

    @NonNull
    public static ToggleCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout parameters are not resolved against any
        // parent, and the root must be a ConstraintLayout for the cast.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The explicit type arguments fix the static type of each lookup, so only the variant 0
        // constructor matches this call.
        return new ToggleCardBinding((ConstraintLayout) root,
                root.<BottomNavigationView>findViewById(R.id.bottomNavigationBar),
                root.<ImageView>findViewById(R.id.icon),
                root.<CircularProgressIndicator>findViewById(R.id.loadingProgressIndicator),
                root.<MaterialCardView>findViewById(R.id.card),
                root.<CircularProgressIndicator>findViewById(R.id.indicator),
                root.findViewById(R.id.progressOverlay),
                root.<MaterialTextView>findViewById(R.id.title),
                root.<MaterialTextView>findViewById(R.id.subtitle),
                root.<ImageView>findViewById(R.id.status));
    }

    // Variant 1: the three credit packages of the credits paywall (layout_credit_packages), each a
    // card with its title and price.
    @NonNull
    public MaterialCardView getPackageStart() {
        return card;
    }

    @NonNull
    public MaterialTextView getStartTitle() {
        return title;
    }

    @NonNull
    public MaterialTextView getStartPrice() {
        return subtitle;
    }

    @NonNull
    public MaterialCardView getPackageMiddle() {
        // Casts like this one hold only on a bind() result; on an inflate() result, frame is a
        // BottomNavigationView and the cast throws ClassCastException.
        return (MaterialCardView) frame;
    }

    @NonNull
    public MaterialTextView getMiddleTitle() {
        return (MaterialTextView) icon;
    }

    @NonNull
    public MaterialTextView getMiddlePrice() {
        return (MaterialTextView) status;
    }

    @NonNull
    public MaterialCardView getPackageEnd() {
        return (MaterialCardView) badge;
    }

    @NonNull
    public MaterialTextView getEndTitle() {
        return (MaterialTextView) indicator;
    }

    @NonNull
    public MaterialTextView getEndPrice() {
        return (MaterialTextView) divider;
    }

    @NonNull
    public static ToggleCardBinding bind(@NonNull View root) {
        // Unlike inflate, bind uses a view that is already inflated. The typed lookups make only
        // the variant 1 constructor match, and the root must be a ConstraintLayout.
        return new ToggleCardBinding((ConstraintLayout) root,
                root.<MaterialCardView>findViewById(R.id.package_start),
                root.<MaterialTextView>findViewById(R.id.start_title),
                root.<MaterialTextView>findViewById(R.id.start_price),
                root.<MaterialCardView>findViewById(R.id.package_middle),
                root.<MaterialTextView>findViewById(R.id.middle_title),
                root.<MaterialTextView>findViewById(R.id.middle_price),
                root.<MaterialCardView>findViewById(R.id.package_end),
                root.<MaterialTextView>findViewById(R.id.end_title),
                root.<MaterialTextView>findViewById(R.id.end_price));
    }
}
