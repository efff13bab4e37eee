package keyer

// Stands in for Coil 3's Keyer implementations, merged by R8; kind says which one it is
// (0: android.resource Uris, 1: file Uris, else: the Uri string).
interface Keyer {
    val kind: Int
}
