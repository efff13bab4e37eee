// Stands in for Coil 3's Uri as HttpFetcherFactory reads it: its scheme and the whole string.
package image

interface Uri {
    val scheme: String?
    val value: String
}
