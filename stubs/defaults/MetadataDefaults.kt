// Stands in for the empty metadata map RequestBuilder's Context constructor starts from.
package defaults

object MetadataDefaults {
    @JvmField val DEFAULT: Map<String, String> = emptyMap()
}
