// Stands in for Apollo Kotlin's CustomScalarAdapters as the API files name it.
package graphql

typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
