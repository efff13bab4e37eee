// Stand-in for a library builder of string parameters, by name.
package core

class ParamsBuilder {
    @JvmField
    val values: MutableMap<String, String> = HashMap()
}
