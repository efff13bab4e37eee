// Stand-in for Firebase's older Kotlin entry point `com.google.firebase.ktx.Firebase` and its
// `Firebase.app` extension (the default FirebaseApp).
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
