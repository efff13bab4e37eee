// Stands in for Coil 3's ConnectivityChecker (io.coil-kt.coil3, not part of this build).
package app.network

interface ConnectivityChecker {
    companion object {
        @JvmField val DEFAULT = object : ConnectivityChecker {}
    }
}
