// Stands in for protobuf-lite's ProtobufList in Play Billing under its obfuscated name.
package com.google.android.gms.internal.play_billing

interface p_2 : MutableList<Any?>
