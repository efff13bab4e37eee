package request

// Stands in for Coil 3's Extras.Key: a key of a request extra and its default value.
class ExtraKey<T>(@JvmField val default: T)
