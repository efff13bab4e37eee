// Stands in for Apollo Kotlin's CustomScalarAdapters under its obfuscated name.
package L2

typealias f_2 = com.apollographql.apollo.api.CustomScalarAdapters
