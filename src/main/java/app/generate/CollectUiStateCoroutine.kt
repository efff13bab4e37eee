/*
 * Emits null into the view model's mutable side-effect stream and does nothing else.
 */
package app.generate

suspend fun collectUiStateCoroutine(viewModel: GenerateViewModel) {
    viewModel.mutableSideEffects.emit(null)
}
