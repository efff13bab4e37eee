package request

// Stands in for Coil 3's transformations extra of a request (none by default).
object TransformationExtras {
    @JvmField
    val transformations = ExtraKey<List<Any>>(emptyList())
}
