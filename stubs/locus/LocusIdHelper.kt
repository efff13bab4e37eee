package locus

import android.content.LocusId

// Stands in for androidx.core's LocusIdCompat API 29 helper.
object LocusIdHelper {
    @JvmStatic
    fun getId(locusId: LocusId): String = locusId.id
}
