/*
 * Parcelable arguments holding an offering id and an optional placement id.
 */
package app.paywall

import android.os.Parcel
import android.os.Parcelable
import parcel.ArgsCreator

data class PaywallActivityArgs(val offeringId: String, val placementId: String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written as offeringId, then placementId; the creator must read them in that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out
            .writeString(offeringId)
        out
            .writeString(placementId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaywallActivityArgs> = ArgsCreator(1)
    }
}
