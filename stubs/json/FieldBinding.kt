// Stand-in for Gson's reflective type adapter as Delegator reads it: its object constructor and the bound
// fields of the type.
package json

class FieldBinding(@JvmField val objectConstructor: Any?, @JvmField val boundFields: Any?)
