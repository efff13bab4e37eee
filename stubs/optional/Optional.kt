// Stands in for Apollo Kotlin's Optional as the API files name it.
package optional

typealias Optional<V> = com.apollographql.apollo.api.Optional<V>
