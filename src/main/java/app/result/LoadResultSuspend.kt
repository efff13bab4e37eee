package app.result

/**
 * Deletes the video, refreshes on success and emits the outcome as an event.
 */
internal suspend fun ResultViewModel.deleteVideoAndNotify() {
    val success = userRepository.deleteVideo(videoId).isSuccess
    if (success) {
        repository.refresh()
    }
    eventChannel.emit(app.result.DeleteResult(success))
}
