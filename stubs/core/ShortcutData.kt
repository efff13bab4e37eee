/*
 * ShortcutInfoCompat keeps more fields than these, such as the icon, which has no field here.
 */
package core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import androidx.core.content.LocusIdCompat
import people.Person

// Stands in for the fields of androidx.core's ShortcutInfoCompat, which are not public.
class ShortcutData {
    @JvmField var payload: Context? = null
    @JvmField var id: String? = null
    @JvmField var intents: Array<Intent>? = null
    @JvmField var activity: ComponentName? = null
    @JvmField var shortLabel: CharSequence? = null
    @JvmField var longLabel: CharSequence? = null
    @JvmField var disabledMessage: CharSequence? = null
    @JvmField var categories: Set<String>? = null
    @JvmField var persons: Array<Person?>? = null
    @JvmField var locusId: LocusIdCompat? = null
    @JvmField var rank: Int = 0
    @JvmField var extras: PersistableBundle? = null
}
