// Stands in for Apollo Kotlin's Operation, as RequestBuilder's first constructor takes it.
package requests

typealias Operation = com.apollographql.apollo.api.Operation<*>
