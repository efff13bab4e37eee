/*
 * Picks a generate mode from the request and applies it to the view model before collecting the
 * editor flow. Each upload result then becomes a side effect.
 */
package app.generate

import app.model.GenerateMode
import app.model.GenerateConfig
import app.remote.ApiException

suspend fun startGenerateCoroutine(request: GenerateConfig, viewModel: GenerateViewModel) {
    // Text-to-video is chosen whenever the request has that feature.
    val mode = if (request.hasFeatureTextToVideo) {
        GenerateMode.TEXT_TO_VIDEO
    } else {
        GenerateMode.IMAGE_TO_VIDEO
    }
    viewModel.applyMode(mode, request)

    viewModel.localDataSource.openEditor()
        .collect {
            when (it) {
                is UploadResult.Failure -> {
                    // Only ApiException failures emit; other errors produce no side effect.
                    when (it.error) {
                        is ApiException -> {
                            viewModel.mutableSideEffects.emit(
                                ModerationViolationError(
                                    it.error
                                )
                            )
                        }
                    }
                }

                UploadResult.Processing -> {}

                is UploadResult.Success -> {
                    // The one-argument constructor sets isSucceeded true and error null.
                    viewModel.mutableSideEffects.emit(GenerateResult(it.outputId))
                }
            }
        }
}
