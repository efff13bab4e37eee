// Stands in for Apollo Kotlin's Operation.Data under its obfuscated name (the same stand-in as graphql.Data).
package L2

typealias q_2 = graphql.Data
