// Stand-in for Firebase's Kotlin entry point `com.google.firebase.Firebase`, the receiver of the
// `Firebase.remoteConfig`, `Firebase.analytics` and `Firebase.crashlytics` extensions.
package com.google.firebase

object Firebase
