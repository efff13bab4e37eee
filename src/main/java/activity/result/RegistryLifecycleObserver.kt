/*
 * Ties one registry key to a LifecycleOwner's events. On start it puts the callback and contract
 * into the registry under the key, then delivers any result already waiting for that key. On stop
 * it drops the key's callback, and on destroy it unregisters the key from the registry.
 */
package activity.result

import activity.ResultRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResultCallback

class RegistryLifecycleObserver(
    val registry: ResultRegistry,
    val key: String,
    val callback: ActivityResultCallback<Any?>,
    val contract: ActivityResultContract<Any?, Any?>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            registry.keyToCallbacks[key] = CallbackAndContract(contract, callback)
            val pendingCallbacks = registry.pendingCallbacks
            // containsKey rather than a null check, so a stored null result is still delivered.
            if (pendingCallbacks.containsKey(key)) {
                val pendingResult = pendingCallbacks[key]
                // Removed before the callback runs, so a later ON_START does not deliver the same
                // result twice.
                pendingCallbacks.remove(key)
                callback.onActivityResult(pendingResult)
            }
            val pendingResults = registry.pendingResults
            // Results stored as raw ActivityResult values still need the contract to turn code and
            // Intent into the output type.
            val activityResult = BundleCompat.getParcelable(pendingResults, key, Parcelable::class.java) as ActivityResult?
            if (activityResult != null) {
                pendingResults.remove(key)
                callback.onActivityResult(
                    contract.parseResult(
                        activityResult.resultCode,
                        activityResult.data
                    )
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            // Only the callback mapping goes; the key stays registered until ON_DESTROY.
            registry.keyToCallbacks.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }

}
