// Stands in for Apollo Kotlin's ApolloClient under its obfuscated name.
package K2

typealias a_2 = com.apollographql.apollo.ApolloClient
