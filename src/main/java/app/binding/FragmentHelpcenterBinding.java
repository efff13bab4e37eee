/*
 * Holds the help-center layout's root, app bar, article list and toolbar, each fixed at
 * construction. b() returns the root as a View. inflate returns what the singleton
 * HelpCenterBindingInflater builds from the same three arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import W1.a_2;
import helpcenter.HelpCenterBindingInflater;

// The help center: its toolbar and the list of articles.
public final class FragmentHelpcenterBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull AppBarLayout appBarLayout;
    public final @NonNull RecyclerView articleList;
    public final @NonNull MaterialToolbar toolbar;

    /**
     * The app bar and the toolbar are separate fields, so code can reach the toolbar directly
     * without looking inside the app bar.
     */
    public FragmentHelpcenterBinding(@NonNull final ConstraintLayout root, @NonNull final AppBarLayout appBarLayout,
                                     @NonNull final RecyclerView articleList, @NonNull final MaterialToolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.articleList = articleList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    @NonNull
    public static FragmentHelpcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The arguments pass through unchanged, and the binding comes back as the inflater built
        // it.
        return HelpCenterBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
