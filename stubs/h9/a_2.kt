// Stands in for kotlinx-serialization's KSerializer under its obfuscated name.
package h9

typealias a_2 = kotlinx.serialization.KSerializer<Any?>
