package app.model

// The statuses of a generation that is still on its way.
object ActiveStatuses {
    val statuses = setOf(
        ResultStatus.QUEUED,
        ResultStatus.IN_PROGRESS,
        ResultStatus.CREATING,
        ResultStatus.VALIDATING,
        ResultStatus.RUNNING,
    )
}
