// Stands in for Kotlin's KClass under its obfuscated name.
package U8

typealias c_2 = kotlin.reflect.KClass<*>
