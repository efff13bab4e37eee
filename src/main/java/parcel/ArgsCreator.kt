package parcel

import android.os.Parcel
import android.os.Parcelable
import app.paywall.PaywallActivityArgs

// Parcelable creators by kind; kind 1 reads the paywall's arguments (offering id, placement id).
class ArgsCreator(val kind: Int) : Parcelable.Creator<PaywallActivityArgs> {

    override fun createFromParcel(source: Parcel): PaywallActivityArgs =
        PaywallActivityArgs(source.readString()!!, source.readString())

    override fun newArray(size: Int): Array<PaywallActivityArgs?> = arrayOfNulls(size)
}
