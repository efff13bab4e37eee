// Stands in for protobuf-lite's ByteString in Play Billing under its obfuscated name: i = EMPTY, m = copyFrom.
package com.google.android.gms.internal.play_billing

class t_2(@JvmField val bytes: ByteArray) {
    companion object {
        @JvmField val i = t_2(ByteArray(0))

        fun m(bytes: ByteArray, offset: Int, length: Int): t_2 = t_2(bytes.copyOfRange(offset, offset + length))
    }
}
