// Stands in for Apollo Kotlin's JsonReader and JsonWriter (com.apollographql.apollo.api.json) as the API files name them.
package json

typealias JsonReader = com.apollographql.apollo.api.json.JsonReader

typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
