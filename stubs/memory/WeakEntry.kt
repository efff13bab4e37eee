package memory

import java.lang.ref.WeakReference

// Stands in for an entry of Coil 3's weak memory cache: the image, weakly held, and its extras.
interface WeakEntry {
    val image: WeakReference<*>
    val extras: Map<String, Any?>
}
