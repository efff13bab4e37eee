/*
 * Holds the text-to-video generate screen's root, app bar with toolbar, title text and five
 * buttons: credit, guide, generate, preview and randomize. No inflate is declared here. A caller
 * constructs it with each view, the constructor stores them as given, and b() returns the root.
 */
package com.callevel.videogen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import W1.a_2;

// Views of fragment_assisted_txt2vid_generate that Txt2VidBindingInflater keeps; titleText shows the
// prompt template.
public final class FragmentTxt2vidGenerateBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull AppBarLayout appBarLayout;
    public final @NonNull MaterialButton creditButton;
    public final @NonNull MaterialButton seeGuideButton;
    public final @NonNull MaterialButton generateButton;
    public final @NonNull MaterialButton previewButton;
    public final @NonNull MaterialButton randomizeButton;
    public final @NonNull MaterialTextView titleText;
    public final @NonNull MaterialToolbar toolbar;

    /**
     * The five MaterialButton parameters sit together, so swapping any two still compiles and
     * binds the wrong buttons; keep them in field order.
     */
    public FragmentTxt2vidGenerateBinding(@NonNull final ConstraintLayout root,
                                          @NonNull final AppBarLayout appBarLayout,
                                          @NonNull final MaterialButton creditButton,
                                          @NonNull final MaterialButton seeGuideButton,
                                          @NonNull final MaterialButton generateButton,
                                          @NonNull final MaterialButton previewButton,
                                          @NonNull final MaterialButton randomizeButton,
                                          @NonNull final MaterialTextView titleText,
                                          @NonNull final MaterialToolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.creditButton = creditButton;
        this.seeGuideButton = seeGuideButton;
        this.generateButton = generateButton;
        this.previewButton = previewButton;
        this.randomizeButton = randomizeButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root passed in, typed as View.
     */
    @Override
    @NonNull public final View b() {
        return root;
    }
}
