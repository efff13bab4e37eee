// Stands in for Apollo Kotlin's ApolloResponse under its obfuscated name.
package L2

typealias d_2<D> = com.apollographql.apollo.api.ApolloResponse<D>
