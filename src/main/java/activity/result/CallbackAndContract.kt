package activity.result

import contract.ResultContract

/**
 * Pairs a callback with the contract that parses the result it receives.
 */
class CallbackAndContract<I, O>(
    val contract: ResultContract<I, O>,
    val callback: ResultCallback<O>
)
