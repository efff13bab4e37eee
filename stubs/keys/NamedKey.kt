// Stands in for the library key BaseEncoder.wrapName makes from a name (owner unclear).
package keys

class NamedKey(@JvmField val name: String)
