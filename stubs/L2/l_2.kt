// Stands in for Apollo Kotlin's ExecutionContext.Key under its obfuscated name.
package L2

typealias l_2 = com.apollographql.apollo.api.ExecutionContext.Key<*>
