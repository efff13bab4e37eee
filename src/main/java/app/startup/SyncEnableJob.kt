package app.startup

import app.generation.GenerateImageUseCase

internal class SyncEnableJob(
    private val useCase: GenerateImageUseCase
) {
    suspend operator fun invoke(){
       useCase.updateMembershipUseCase.updateMembership(true)
    }
}
