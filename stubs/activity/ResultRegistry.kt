// Stands in for androidx's ActivityResultRegistry with the state that the library keeps private:
// the callbacks by key, callbacks waiting for a result, and results waiting for a callback.
package activity

import activity.result.CallbackAndContract
import android.os.Bundle

class ResultRegistry {
    val keyToCallbacks = LinkedHashMap<String, CallbackAndContract<*, *>>()
    val pendingCallbacks = LinkedHashMap<String, Any?>()
    val pendingResults = Bundle()

    fun unregister(key: String) {
        keyToCallbacks.remove(key)
        pendingCallbacks.remove(key)
        pendingResults.remove(key)
    }
}
