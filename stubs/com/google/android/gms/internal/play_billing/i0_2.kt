// Stands in for protobuf-lite's UnknownFieldSetLite in Play Billing under its obfuscated name:
// b = newInstance, c = storeField.
package com.google.android.gms.internal.play_billing

class i0_2 {
    @JvmField val tags = ArrayList<Int>()

    @JvmField val objects = ArrayList<Any?>()

    fun c(tag: Int, value: Any?) {
        tags.add(tag)
        objects.add(value)
    }

    companion object {
        fun b(): i0_2 = i0_2()
    }
}
