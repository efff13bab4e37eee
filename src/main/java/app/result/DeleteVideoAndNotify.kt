package app.result

/**
 * Deletes the video shown at [index], refreshes on success and emits the outcome as an event.
 */
internal suspend fun ResultViewModel.deleteVideoAndNotify(index: Int) {
    val success = userRepository.deleteVideo(getVideoAt(index).getOrNull()?.id ?: videoId).isSuccess
    if (success) {
        repository.refreshUserVideos()
    }
    eventChannel.emit(app.result.DeleteResult(success))
}
