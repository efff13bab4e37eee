package app.result

// One-off outcomes that the result screen shows as a toast.
open class ResultEvent(val success: Boolean)

class DeleteResult(success: Boolean) : ResultEvent(success)

class ActionResult(success: Boolean) : ResultEvent(success)
