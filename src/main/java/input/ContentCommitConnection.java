/*
 * Offers content committed by an input method to a receiving view before the wrapped connection
 * sees it. commitContent may request read permission, then builds a payload from the content's
 * description, URI, link URI and extras. It hands the payload to ViewCompatTags.performReceive on
 * the callback's view; a null result returns true, while any other result or a failed permission
 * request defers to the wrapped connection.
 */
package input;

import app.network.http.BackHandler;
import compat.SplashScreenCompat;

import adapters.ConsumerAdapter;
import adapters.Wrapper;

import viewcompat.ContentBuilder;
import view.CompatBuilder;
import view.ViewCompatTags;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import widget.ReceiverView;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ConsumerAdapter callback;

    public ContentCommitConnection(InputConnection inputConnection, ConsumerAdapter consumerAdapter) {
        super(inputConnection, false);
        this.callback = consumerAdapter;
    }

    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ConsumerAdapter consumerAdapter = this.callback;
        Wrapper wrapper = inputContentInfo == null ? null : new Wrapper(17, new SplashScreenCompat(25, inputContentInfo));
        Bundle extras;
        // Bit 0 of the flags requests read permission on the content and adds the info to the
        // extras under a fixed key.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((SplashScreenCompat) wrapper.value).info).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // The receiver is skipped, and the wrapped connection gets the original arguments.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((SplashScreenCompat) wrapper.value).info;
            // Copying leaves the caller's bundle unchanged; a null bundle gets a new one.
            if (bundle == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            // Without the flag, the caller's bundle, possibly null, passes through as is.
            extras = bundle;
        }
        SplashScreenCompat splashScreenCompat = (SplashScreenCompat) wrapper.value;
        ClipData clipData = new ClipData(((InputContentInfo) splashScreenCompat.info).getDescription(), new ClipData.Item(((InputContentInfo) splashScreenCompat.info).getContentUri()));
        ContentBuilder builder;
        // API 31 and up build through BackHandler, while older releases fill CompatBuilder fields;
        // both use the same clip and the source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new BackHandler(clipData, 2);
        } else {
            CompatBuilder compatBuilder = new CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(((InputContentInfo) splashScreenCompat.info).getLinkUri());
        builder.setExtras(extras);
        return ViewCompatTags.performReceive((ReceiverView) consumerAdapter.view, builder.build2()) == null || super.commitContent(inputContentInfo, i, bundle);
    }
}
