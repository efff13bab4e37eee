/*
 * Holds the legal screen's root layout and the WebView that displays its page, and b() returns the
 * root. The class has no inflate method, so an instance is made only through its constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import W1.a_2;

public final class FragmentLegalBinding implements a_2 {
    public final @NonNull ConstraintLayout root;
    public final @NonNull WebView webView;

    public FragmentLegalBinding(@NonNull final ConstraintLayout root, @NonNull final WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull public final View b() {
        return root;
    }
}
