// Stands in for Apollo Kotlin's Optional.Present and Optional.Absent as the API files name them.
package graphql

typealias Present<V> = com.apollographql.apollo.api.Optional.Present<V>

typealias Absent = com.apollographql.apollo.api.Optional.Absent
