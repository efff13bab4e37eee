// Stand-in for RevenueCat's CustomerInfo: what the store knows of the user's entitlements.
// Parcelable, as the real one is, so that it can travel in an activity result.
package com.revenuecat.purchases

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CustomerInfo(val entitlements: EntitlementInfos) : Parcelable, java.io.Serializable {

    val latestExpirationDate: Date?
        get() = entitlements.all.values.mapNotNull { it.expirationDate }.maxOrNull()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(entitlements.all.values.toList())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerInfo> {
            override fun createFromParcel(source: Parcel) = CustomerInfo(
                EntitlementInfos(source.createTypedArrayList(EntitlementInfo.CREATOR).orEmpty().associateBy { it.identifier })
            )

            override fun newArray(size: Int) = arrayOfNulls<CustomerInfo>(size)
        }
    }
}
