/*
 * Stages of loading a screen's data, which UiState's isLoading, isSuccess and isError test.
 */
package app.base

enum class LoadState {
    Initial,
    Loading,
    Success,
    Error,
    Empty,
}
