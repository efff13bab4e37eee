package app.generate

import app.remote.RemoteError

data class ModerationViolationError(val error: RemoteError) : GenerateOutcome
