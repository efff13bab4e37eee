package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

// Stands in for androidx.activity's addCallback(owner, enabled, onBackPressed) as R8 compiled it:
// the last argument is the default-argument mask (2: `enabled` is left at its default).
object BackCallbacks {
    @JvmStatic
    fun add(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner,
        onBackPressed: OnBackPressedCallback.() -> Unit,
        defaults: Int,
    ): OnBackPressedCallback = dispatcher.addCallback(owner, onBackPressed = onBackPressed)
}
