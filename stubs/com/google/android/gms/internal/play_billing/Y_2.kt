// Stands in for protobuf-lite's MessageSchema in Play Billing under its obfuscated name: t = parseMessage.
package com.google.android.gms.internal.play_billing

interface Y_2 : f0_2 {
    fun t(message: Any, bytes: ByteArray, offset: Int, limit: Int, endGroup: Int, registers: r_2): Int
}
