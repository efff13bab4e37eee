package app.model

import app.base.LoadState
import app.base.UiState

// The checks that the screens' collectors make on a state's load state.
object GenerateStateUtils {
    @JvmStatic
    fun isIdle(state: UiState): Boolean = state.state == LoadState.Initial

    @JvmStatic
    fun isLoading(state: UiState): Boolean = state.isLoading

    @JvmStatic
    fun isSuccess(state: UiState): Boolean = state.isSuccess

    @JvmStatic
    fun isError(state: UiState): Boolean = state.isError
}
