package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import W1.a_2;

public final class ProgressBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull LinearProgressIndicator progress;

    public ProgressBinding(@NonNull final ConstraintLayout root,
                           @NonNull final LinearProgressIndicator progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }
}
