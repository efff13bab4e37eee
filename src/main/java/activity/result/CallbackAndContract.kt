package activity.result

import androidx.activity.result.contract.ActivityResultContract as ResultContract
import androidx.activity.result.ActivityResultCallback as ResultCallback

/**
 * Pairs a callback with the contract that parses the result it receives.
 */
class CallbackAndContract<I, O>(
    val contract: ResultContract<I, O>,
    val callback: ResultCallback<O>
)
