/*
 * Pairs a result contract with the callback that receives its parsed output.
 */
package activity.result

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResultCallback

class CallbackAndContract<I, O>(
    val contract: ActivityResultContract<I, O>,
    val callback: ActivityResultCallback<O>
)
