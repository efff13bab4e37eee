// Stand-in for RevenueCat's EntitlementInfo: one entitlement of the user, its state and its store.
package com.revenuecat.purchases

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Holds six of RevenueCat's entitlement fields. The real class also has the product id, period
 * type, purchase dates and more.
 */
data class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val store: Store,
    val expirationDate: Date?,
    val billingIssueDetectedAt: Date?,
) : Parcelable, java.io.Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (willRenew) 1 else 0)
        dest.writeString(store.name)
        dest.writeValue(expirationDate?.time)
        dest.writeValue(billingIssueDetectedAt?.time)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntitlementInfo> {
            override fun createFromParcel(source: Parcel) = EntitlementInfo(
                identifier = source.readString()!!,
                isActive = source.readInt() != 0,
                willRenew = source.readInt() != 0,
                store = Store.valueOf(source.readString()!!),
                expirationDate = (source.readValue(null) as Long?)?.let(::Date),
                billingIssueDetectedAt = (source.readValue(null) as Long?)?.let(::Date),
            )

            override fun newArray(size: Int) = arrayOfNulls<EntitlementInfo>(size)
        }
    }
}
