// Stands in for Apollo Kotlin's ObjectAdapter under its obfuscated name, as the operations name it (without a
// type argument); L2.c_2.b hands it out.
package I2

typealias J_2 = L2.a_2<*>
