/*
 * Turns the image-to-video generate layout into one object of final view references. inflate
 * builds the view tree, looks each of the ten child views up by id and passes them with the root
 * to the constructor, which only stores them. b returns that root for code that treats every
 * binding alike.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevel.videogen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import W1.a_2;

// Views of fragment_assisted_img2vid_generate: the photo, the optional prompt and the toolbar buttons.
public final class Img2VidBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull AppBarLayout appBarLayout;
    public final @NonNull MaterialToolbar toolbar;
    public final @NonNull MaterialButton helpButton;
    public final @NonNull MaterialButton closeButton;
    public final @NonNull ShapeableImageView imageButton;
    public final @NonNull MaterialButton clearButton;
    public final @NonNull TextInputEditText editText;
    public final @NonNull MaterialButton moreButton;
    public final @NonNull MaterialButton settingsButton;
    public final @NonNull MaterialButton continueButton;

    /**
     * The constructor does no lookups or checks, so any caller other than inflate must pass views
     * already found in this layout, in this parameter order.
     */
    public Img2VidBinding(@NonNull final ConstraintLayout root, @NonNull final AppBarLayout appBarLayout,
                          @NonNull final MaterialToolbar toolbar, @NonNull final MaterialButton helpButton,
                          @NonNull final MaterialButton closeButton, @NonNull final ShapeableImageView imageButton,
                          @NonNull final MaterialButton clearButton, @NonNull final TextInputEditText editText,
                          @NonNull final MaterialButton moreButton, @NonNull final MaterialButton settingsButton,
                          @NonNull final MaterialButton continueButton) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.imageButton = imageButton;
        this.clearButton = clearButton;
        this.editText = editText;
        this.moreButton = moreButton;
        this.settingsButton = settingsButton;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static Img2VidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is cast to ConstraintLayout, so attachToParent must leave inflate
        // returning the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_assisted_img2vid_generate, parent, attachToParent);
        // Six of the eleven arguments are MaterialButtons: help, close, clear, more, settings and
        // continue. Swapping two of these ids still compiles but wires a handler to the wrong
        // button, so the ids must follow the constructor's order.
        return new Img2VidBinding((ConstraintLayout) root, root.findViewById(R.id.app_bar_layout),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.help_button),
                root.findViewById(R.id.close_button), root.findViewById(R.id.image_button),
                root.findViewById(R.id.clear_button), root.findViewById(R.id.edit_text),
                root.findViewById(R.id.more_button), root.findViewById(R.id.settings_button),
                root.findViewById(R.id.continue_button));
    }
}
