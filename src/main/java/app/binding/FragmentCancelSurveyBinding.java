/*
 * Holds the cancel-survey views as public final fields, each set once by the constructor. b()
 * returns the root. inflate hands the whole job to the singleton
 * FragmentCancelSurveyBindingInflater and returns the binding it builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import W1.a_2;
import survey.FragmentCancelSurveyBindingInflater;

// The cancel survey: its toolbar, the pager of questions and the continue button. The survey
// fragment calls the views appBarLayout, continueButton and viewPager; the getters give it those names.
public final class FragmentCancelSurveyBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull AppBarLayout appbar;
    public final @NonNull MaterialButton button;
    public final @NonNull MaterialToolbar toolbar;
    /**
     * The toolbar has no getter and is read straight from its public field.
     */
    public final @NonNull ViewPager2 pager;

    /**
     * The argument order is root, app bar, button, toolbar, pager. The app bar and the toolbar
     * have different types, but a swapped pair of arguments of the same type would still compile.
     */
    public FragmentCancelSurveyBinding(@NonNull final ConstraintLayout root, @NonNull final AppBarLayout appbar,
                                       @NonNull final MaterialButton button, @NonNull final MaterialToolbar toolbar,
                                       @NonNull final ViewPager2 pager) {
        // Each argument is stored as given. @NonNull is not checked at runtime here, so a null
        // argument would be kept.
        this.root = root;
        this.appbar = appbar;
        this.button = button;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @NonNull public AppBarLayout getAppBarLayout() {
        return appbar;
    }

    @NonNull public MaterialButton getContinueButton() {
        return button;
    }

    @NonNull public ViewPager2 getViewPager() {
        return pager;
    }

    /**
     * Exposes the root ConstraintLayout as a plain View; the field keeps its exact type.
     */
    @Override
    @NonNull public final View b() {
        return root;
    }

    /**
     * All three arguments pass unchanged to the inflater singleton.
     */
    @NonNull
    public static FragmentCancelSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return FragmentCancelSurveyBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
