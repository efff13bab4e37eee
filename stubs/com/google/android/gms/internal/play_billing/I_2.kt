// Stands in for protobuf-lite's InvalidProtocolBufferException in Play Billing under its obfuscated name:
// b = negativeSize, c = parseFailure, d = truncatedMessage.
package com.google.android.gms.internal.play_billing

import java.io.IOException

class I_2(message: String) : IOException(message) {
    companion object {
        fun b(): I_2 = I_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.")

        fun c(): I_2 = I_2("Failed to parse the message.")

        fun d(): I_2 = I_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
    }
}
