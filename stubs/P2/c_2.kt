// Stands in for Apollo Kotlin's JsonNumber under its obfuscated name.
package P2

typealias c_2 = com.apollographql.apollo.api.json.JsonNumber
