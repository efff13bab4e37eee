/*
 * Generation outcome that wraps the ApiException taken from a failed upload.
 */
package app.generate

import app.remote.ApiException

data class ModerationViolationError(val error: ApiException) : GenerateOutcome
