// Stand-in for firebase-sessions' SessionDatastoreImpl (obfuscated Y6.E_2): c holds the session data
// last read from the datastore.
package Y6

import java.util.concurrent.atomic.AtomicReference

class E_2 {
    @JvmField
    val c = AtomicReference<n_2>()
}
