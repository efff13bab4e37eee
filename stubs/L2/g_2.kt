// Stands in for Apollo Kotlin's Upload under its obfuscated name.
package L2

typealias g_2 = com.apollographql.apollo.api.Upload
