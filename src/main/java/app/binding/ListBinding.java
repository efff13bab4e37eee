/*
 * Binds a container, a list view group and five more child views. b() picks the root by variant:
 * the container for variants 0 and 1, and the list for every other value. The eight-argument
 * constructor takes the variant from its caller. The typed constructor always records variant 2,
 * so its MaterialCardView argument becomes the root, and its buttons, switch and texts fill the
 * remaining fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

public final class ListBinding implements a_2 {
    // Selects which view is the root in b().
    public final int variant;
    public final @NonNull ViewGroup container;
    public final @NonNull ViewGroup list;
    public final @NonNull View header;
    public final @NonNull View footer;
    public final @NonNull View empty;
    public final @NonNull View extra;
    public final @NonNull View hint;

    public ListBinding(@NonNull final ViewGroup container, @NonNull final ViewGroup list,
                       @NonNull final View header, @NonNull final View footer, @NonNull final View empty,
                       @NonNull final View extra, @NonNull final View hint, final int variant) {
        this.variant = variant;
        this.container = container;
        this.list = list;
        this.header = header;
        this.footer = footer;
        this.empty = empty;
        this.extra = extra;
        this.hint = hint;
    }

    /**
     * The arguments come in a different order from the fields: the card goes into list, the two
     * buttons into hint and footer, the switch into empty, and the texts into header and extra.
     */
    public ListBinding(@NonNull final MaterialCardView list, @NonNull final ConstraintLayout container,
                       @NonNull final MaterialTextView header, @NonNull final MaterialButton hint,
                       @NonNull final MaterialButton footer, @NonNull final SwitchMaterial empty,
                       @NonNull final MaterialTextView extra) {
        variant = 2;
        this.list = list;
        this.container = container;
        this.header = header;
        this.hint = hint;
        this.footer = footer;
        this.empty = empty;
        this.extra = extra;
    }

    @Override
    @NonNull public final View b() {
        // Each branch casts. The container must be a ConstraintLayout for variant 0 and a
        // ScrollView for variant 1, and list must be a MaterialCardView otherwise; a mismatch
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) container;
            case 1:
                return (ScrollView) container;
            default:
                return (MaterialCardView) list;
        }
    }
}
