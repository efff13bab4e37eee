/*
 * Sets membership through the use case with true, the same call AnalyticsInitJob makes at startup.
 */
package app.startup

import app.generation.GenerateVideoUseCase

internal class SyncEnableJob(
    private val useCase: GenerateVideoUseCase
) {
    suspend operator fun invoke(){
       useCase.updateMembershipUseCase.updateMembership(true)
    }
}
