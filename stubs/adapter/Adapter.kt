// Stands in for Apollo Kotlin's Adapter as the API files name it.
package adapter

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
