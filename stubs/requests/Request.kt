// Stands in for the request RequestBuilder.build makes (library internal): the fields it was built from.
package requests

import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import java.util.UUID

class Request(
    @JvmField val requestUuid: UUID?,
    @JvmField val operation: Operation<*>?,
    @JvmField val options: ExecutionContext?,
    @JvmField val items: List<String>?,
    @JvmField val metadata: Map<String, String>,
    @JvmField val method: RequestMethod?,
    @JvmField val flag: Boolean,
)
