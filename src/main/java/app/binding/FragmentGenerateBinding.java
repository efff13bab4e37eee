/*
 * Holds the 26 views of the generate screen as public final fields, from the MotionLayout root to
 * the input-image text. Nothing changes after construction: the constructor stores each argument
 * in the field of the same name, b() returns the root, and inflate returns whatever the singleton
 * GenerateBindingInflater builds from the three arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.generate.GenerateBindingInflater;

import W1.a_2;

// Views of fragment_generate, in the order of their ids (GenerateBindingInflater looks them up).
public final class FragmentGenerateBinding implements a_2 {
    public final @NonNull MotionLayout root;
    /**
     * creditsText and buttonPro are both MaterialButtons, like five more fields below. Code that
     * updates credits goes through this button's text.
     */
    public final @NonNull MaterialButton creditsText;
    public final @NonNull MaterialButton buttonPro;
    public final @NonNull MaterialTextView costText;
    /**
     * durationChip, ratioChip and resolutionChip are the three Chips, at constructor positions 5,
     * 20 and 21.
     */
    public final @NonNull Chip durationChip;
    public final @NonNull TextInputEditText editText;
    public final @NonNull RecyclerView exploreRecycler;
    public final @NonNull MaterialTextView exploreTitle;
    public final @NonNull MaterialButton generateButton;
    public final @NonNull MaterialTextView header;
    public final @NonNull ImageView iconCredits;
    public final @NonNull ImageView imagePlaceholderIcon;
    public final @NonNull MaterialButton imageToVideoButton;
    public final @NonNull ShapeableImageView inputImageView;
    /**
     * inputImageGroup is a ConstraintLayout Group, which applies its visibility to every view it
     * references, so one call can show or hide the input-image views together.
     */
    public final @NonNull Group inputImageGroup;
    public final @NonNull MaterialButton inspireButton;
    public final @NonNull MaterialCardView modeButtonContainer;
    public final @NonNull MaterialTextView noServiceText;
    public final @NonNull ConstraintLayout promptSection;
    public final @NonNull Chip ratioChip;
    public final @NonNull Chip resolutionChip;
    public final @NonNull MaterialButton stylesPresetsButton;
    public final @NonNull TextInputLayout promptContainer;
    public final @NonNull MaterialButton textToVideoButton;
    /**
     * uploadImageCard and modeButtonContainer are the two MaterialCardViews.
     */
    public final @NonNull MaterialCardView uploadImageCard;
    public final @NonNull MaterialTextView inputImageText;

    /**
     * The arguments come in the same order as the fields above, and GenerateBindingInflater must
     * pass them in that order. With seven MaterialButtons, five MaterialTextViews and three Chips
     * among them, swapping two arguments of the same type compiles and binds the wrong view.
     */
    public FragmentGenerateBinding(@NonNull final MotionLayout root, @NonNull final MaterialButton creditsText,
                                   @NonNull final MaterialButton buttonPro, @NonNull final MaterialTextView costText,
                                   @NonNull final Chip durationChip, @NonNull final TextInputEditText editText,
                                   @NonNull final RecyclerView exploreRecycler,
                                   @NonNull final MaterialTextView exploreTitle,
                                   @NonNull final MaterialButton generateButton, @NonNull final MaterialTextView header,
                                   @NonNull final ImageView iconCredits, @NonNull final ImageView imagePlaceholderIcon,
                                   @NonNull final MaterialButton imageToVideoButton,
                                   @NonNull final ShapeableImageView inputImageView, @NonNull final Group inputImageGroup,
                                   @NonNull final MaterialButton inspireButton,
                                   @NonNull final MaterialCardView modeButtonContainer,
                                   @NonNull final MaterialTextView noServiceText,
                                   @NonNull final ConstraintLayout promptSection, @NonNull final Chip ratioChip,
                                   @NonNull final Chip resolutionChip, @NonNull final MaterialButton stylesPresetsButton,
                                   @NonNull final TextInputLayout promptContainer,
                                   @NonNull final MaterialButton textToVideoButton,
                                   @NonNull final MaterialCardView uploadImageCard,
                                   @NonNull final MaterialTextView inputImageText) {
        // Each argument is stored as given. @NonNull is only an annotation here, so a null
        // argument would be kept and fail only when that field is first used.
        this.root = root;
        this.creditsText = creditsText;
        this.buttonPro = buttonPro;
        this.costText = costText;
        this.durationChip = durationChip;
        this.editText = editText;
        this.exploreRecycler = exploreRecycler;
        this.exploreTitle = exploreTitle;
        this.generateButton = generateButton;
        this.header = header;
        this.iconCredits = iconCredits;
        this.imagePlaceholderIcon = imagePlaceholderIcon;
        this.imageToVideoButton = imageToVideoButton;
        this.inputImageView = inputImageView;
        this.inputImageGroup = inputImageGroup;
        this.inspireButton = inspireButton;
        this.modeButtonContainer = modeButtonContainer;
        this.noServiceText = noServiceText;
        this.promptSection = promptSection;
        this.ratioChip = ratioChip;
        this.resolutionChip = resolutionChip;
        this.stylesPresetsButton = stylesPresetsButton;
        this.promptContainer = promptContainer;
        this.textToVideoButton = textToVideoButton;
        this.uploadImageCard = uploadImageCard;
        this.inputImageText = inputImageText;
    }

    /**
     * Returns the root as a plain View; the root field keeps its MotionLayout type for code that
     * drives its transitions.
     */
    @Override
    @NonNull public final View b() {
        return root;
    }

    /**
     * Static, so callers need no instance. The arguments go unchanged to the inflater singleton.
     */
    @NonNull
    public static FragmentGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return GenerateBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
