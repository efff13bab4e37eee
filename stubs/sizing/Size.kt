// Coil's Size under an invented name.
package sizing

typealias Size = coil.size.Size
