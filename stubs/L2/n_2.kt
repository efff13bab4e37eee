// Stands in for Apollo Kotlin's ExecutionContext under its obfuscated name.
package L2

typealias n_2 = com.apollographql.apollo.api.ExecutionContext
