// Stands in for Coil 3's Fetcher (io.coil-kt.coil3, not part of this build).
package fetch

interface Fetcher
