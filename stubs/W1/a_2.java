// Stands in for the obfuscated name of androidx.viewbinding.ViewBinding, whose getRoot() the app's
// binding classes implement as b().
package W1;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    @NonNull View b();

    @NonNull
    @Override
    default View getRoot() {
        return b();
    }
}
