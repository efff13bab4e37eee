// Stands in for Apollo Kotlin's Mutation under its obfuscated name.
package L2

typealias o_2<D> = com.apollographql.apollo.api.Mutation<D>
