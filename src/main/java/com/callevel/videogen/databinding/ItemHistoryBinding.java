/*
 * Binds one history item: a card root holding a thumbnail and a loading indicator. inflate
 * inflates the item layout, casts its top view to MaterialCardView and finds both children by id.
 * b() returns the card.
 */
package com.callevel.videogen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevel.videogen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import W1.a_2;

public final class ItemHistoryBinding implements a_2 {
    public final @NonNull MaterialCardView root;
    public final @NonNull ImageView thumbnail;
    public final @NonNull CircularProgressIndicator loadingProgressIndicator;

    public ItemHistoryBinding(@NonNull final MaterialCardView root, @NonNull final ImageView thumbnail,
                              @NonNull final CircularProgressIndicator loadingProgressIndicator) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.loadingProgressIndicator = loadingProgressIndicator;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }

    /**
     * With a parent and attachToParent false, LayoutInflater uses the parent only to build the
     * root's layout params and returns the root itself, as the cast below expects.
     */
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history, parent, attachToParent);
        return new ItemHistoryBinding((MaterialCardView) root, root.findViewById(R.id.thumbnail),
                root.findViewById(R.id.loadingProgressIndicator));
    }
}
