/*
 * View binding for the progress screen layout. inflate inflates fragment_progress, looks up its
 * child views by id and keeps them in final fields, so a fragment reaches each view without
 * repeated lookups. b returns the root for code that works through a_2.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevel.videogen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

public final class FragmentProgressBinding implements a_2 {
    /**
     * This is the layout's top-level view, the one b returns.
     */
    public final @NonNull ConstraintLayout root;
    public final @NonNull MaterialButton btnClose;
    public final @NonNull MaterialButton enableNotificationButton;
    public final @NonNull CircularProgressIndicator progressIndicator;
    public final @NonNull MaterialTextView tvStatus;
    public final @NonNull MaterialTextView tvStatusDots;

    /**
     * Takes views that have already been found; inflate is the usual way to build a binding.
     */
    public FragmentProgressBinding(@NonNull final ConstraintLayout root, @NonNull final MaterialButton btnClose,
                                   @NonNull final MaterialButton enableNotificationButton,
                                   @NonNull final CircularProgressIndicator progressIndicator,
                                   @NonNull final MaterialTextView tvStatus,
                                   @NonNull final MaterialTextView tvStatusDots) {
        this.root = root;
        this.btnClose = btnClose;
        this.enableNotificationButton = enableNotificationButton;
        this.progressIndicator = progressIndicator;
        this.tvStatus = tvStatus;
        this.tvStatusDots = tvStatusDots;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent itself rather than the
        // inflated layout, so the cast and the lookups below then act on parent.
        View root = inflater.inflate(R.layout.fragment_progress, parent, attachToParent);
        // tvStatus is found under the layout id message. The root is cast to ConstraintLayout, so
        // the layout's top-level view must be one, or a ClassCastException follows.
        return new FragmentProgressBinding((ConstraintLayout) root, root.findViewById(R.id.btnClose),
                root.findViewById(R.id.enableNotificationButton), root.findViewById(R.id.progressIndicator),
                root.findViewById(R.id.message), root.findViewById(R.id.tvStatusDots));
    }
}
