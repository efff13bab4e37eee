/*
 * Parcelable result of an activity: a result code and optional Intent. toString names the two
 * standard codes, and writeToParcel writes the code, then a 0/1 flag, then the Intent only when
 * present.
 */
package activity.result

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.ParcelableCreator

class ActivityResult(val data: Intent?, val resultCode: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other code prints as its
        // number, so 5 gives resultCode=5.
        val codeName = when (resultCode) {
            -1 -> "RESULT_OK"
            0 -> "RESULT_CANCELED"
            else -> "$resultCode"
        }
        return "ActivityResult{resultCode=$codeName, " +
                "data=$data}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        val hasData = data != null
        // The flag tells a reader whether Intent data follows.
        dest.writeInt(if (hasData) 1 else 0)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = ParcelableCreator(9)
    }
}
