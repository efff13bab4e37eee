/*
 * Holds untyped fields that build casts into a Request. Each of the three public constructors
 * fills a different subset of those fields and leaves the rest null. build turns a null metadata
 * into an empty map, and flag stays false unless it is set afterward.
 */
package app.tasks

import android.content.Context
import config.TaskSettings
import defaults.MetadataDefaults
import lists.FixedList
import requests.DefaultRequestMethod
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import requests.Request
import requests.RequestMethod
import java.util.UUID

class RequestBuilder private constructor(val operation: Any? = null, var requestUuid: Any? = null, var options: Any? = null, var state: Any? = null, var items: Any? = null, var metadata: Any? = null, var flag: Boolean = false) {

    /**
     * Operation-based form: state defaults to DefaultRequestMethod.INSTANCE, while items and
     * metadata stay null.
     */
    constructor(operation: Operation<*>, requestUuid: UUID, options: ExecutionContext?) : this(operation = operation, requestUuid = requestUuid, options = options, state = DefaultRequestMethod.INSTANCE)
    /**
     * Stores the application context, not the given context, in the operation slot and the
     * settings in the requestUuid slot, with an empty list and default metadata.
     */
    constructor(context: Context, requestData: TaskSettings?) : this(operation = context.applicationContext, requestUuid = requestData, items = FixedList.EMPTY, metadata = MetadataDefaults.DEFAULT)
    constructor(context: Context?) : this(operation = context, requestUuid = RequestDefaults.DEFAULT, state = BuilderDefaults.STATE, items = BuilderDefaults.ITEMS)

    fun build(): Request {
        return Request(
            requestUuid as UUID?,
            operation as Operation<*>?,
            options as ExecutionContext?,
            items as List<String>?,
            metadata as Map<String, String>? ?: emptyMap(),
            state as RequestMethod?,
            flag
        )
    }
}
