// Stands in for the request id RequestBuilder's nullable-Context constructor starts with (library internal).
package app.tasks

import java.util.UUID

object RequestDefaults {
    @JvmField val DEFAULT: UUID? = null
}
