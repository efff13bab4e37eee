// Stands in for protobuf-lite's Schema in Play Billing under its obfuscated name: e = newInstance,
// a = makeImmutable, h = mergeFrom.
package com.google.android.gms.internal.play_billing

interface f0_2 {
    fun e(): Any

    fun a(message: Any)

    fun h(message: Any, bytes: ByteArray, position: Int, limit: Int, registers: r_2)
}
