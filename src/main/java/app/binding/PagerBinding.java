package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import W1.a_2;

public final class PagerBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull MaterialButton button;
    public final @NonNull ViewPager2 pager;

    public PagerBinding(@NonNull final ConstraintLayout root, @NonNull final MaterialButton button,
                        @NonNull final ViewPager2 pager) {
        this.root = root;
        this.button = button;
        this.pager = pager;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }
}
