package com.google.firebase.messaging

// Stands in for an R8-merged class (obfuscated as q_2) whose field s holds the ViewPager2 that an
// accessibility page command acts on.
class q_2(@JvmField val s: Any?)
