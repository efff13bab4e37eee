// Stands in for Apollo Kotlin's HttpHeader (name, value) under the name BaseEncoder uses.
package headers

typealias Header = com.apollographql.apollo.api.http.HttpHeader
