// Stands in for OkHttp's internal Task under its obfuscated name: a is its name.
package s9

open class a_2(@JvmField val a: String)
