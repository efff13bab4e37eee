// Stands in for protobuf-lite's ArrayDecoders.Registers in Play Billing under its obfuscated name:
// a = int1, b = long1, c = object1.
package com.google.android.gms.internal.play_billing

class r_2 {
    @JvmField var a: Int = 0

    @JvmField var b: Long = 0

    @JvmField var c: Any? = null
}
