package app.base

// A screen's state with its load state; the checks read only `state`.
interface UiState {
    val state: LoadState

    val isLoading: Boolean
        get() = state == LoadState.Loading

    val isSuccess: Boolean
        get() = state == LoadState.Success

    val isError: Boolean
        get() = state == LoadState.Error
}
