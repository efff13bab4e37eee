// Stands in for OkHttp's internal TaskQueue under its obfuscated name: b is its name.
package s9

class c_2(@JvmField val b: String)
