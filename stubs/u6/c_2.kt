// Stands in for Apollo Kotlin's ApolloClient.Builder under its obfuscated name.
package u6

typealias c_2 = com.apollographql.apollo.ApolloClient.Builder
