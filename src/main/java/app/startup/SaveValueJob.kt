package app.startup

import app.generation.GenerateImageUseCase

internal class SaveValueJob(
    private val key: String?,
    private val useCase: GenerateImageUseCase
) {
    suspend operator fun invoke(){
        if (key != null) {
            useCase.localDataSource.saveInProgressVideo(key)
        }
    }
}
