// Stand-in for Media3's C constants that TypedHolder reads: DEFAULT_UUID is C.UUID_NIL.
package common

import androidx.media3.common.C
import java.util.UUID

object Constants {
    @JvmField
    val DEFAULT_UUID: UUID = C.UUID_NIL
}
