// Stands in for androidx.core's InputContentInfoCompat (kind 17), whose value is its platform impl.
package adapters

class Wrapper(@JvmField val kind: Int, @JvmField val value: Any?)
