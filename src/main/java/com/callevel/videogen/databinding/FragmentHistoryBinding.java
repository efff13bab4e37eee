/*
 * Holds the history screen's views: a list inside a swipe-to-refresh layout, a toolbar in an app
 * bar, and an empty-state group with its image. inflate passes its arguments to
 * FragmentHistoryBindingInflater's singleton and returns what it builds. The constructor just
 * stores the views, and b() returns the root.
 */
package com.callevel.videogen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import W1.a_2;
import history.FragmentHistoryBindingInflater;

public final class FragmentHistoryBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull ShapeableImageView emptyStateImage;
    public final @NonNull AppBarLayout appBarLayout;
    /**
     * A ConstraintLayout Group: its visibility applies to every view it references, so one call
     * toggles the whole empty state together.
     */
    public final @NonNull Group emptyStateGroup;
    public final @NonNull RecyclerView list;
    public final @NonNull SwipeRefreshLayout historySwipeRefresh;
    public final @NonNull MaterialToolbar toolbar;

    public FragmentHistoryBinding(@NonNull final ConstraintLayout root,
                                  @NonNull final ShapeableImageView emptyStateImage,
                                  @NonNull final AppBarLayout appBarLayout, @NonNull final Group emptyStateGroup,
                                  @NonNull final RecyclerView list,
                                  @NonNull final SwipeRefreshLayout historySwipeRefresh,
                                  @NonNull final MaterialToolbar toolbar) {
        this.root = root;
        this.emptyStateImage = emptyStateImage;
        this.appBarLayout = appBarLayout;
        this.emptyStateGroup = emptyStateGroup;
        this.list = list;
        this.historySwipeRefresh = historySwipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    /**
     * Static, so callers can use FragmentHistoryBinding::inflate; the three parameters keep
     * LayoutInflater.inflate's meaning.
     */
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return FragmentHistoryBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
