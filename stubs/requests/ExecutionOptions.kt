// Stands in for Apollo Kotlin's ExecutionContext, as RequestBuilder's first constructor takes it.
package requests

typealias ExecutionOptions = com.apollographql.apollo.api.ExecutionContext
