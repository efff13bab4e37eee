// Stand-in for a Material date-picker dialog under the obfuscated name k_2 (ViewClickDispatcher kind 15),
// with the one call that kind makes on it.
package com.google.android.material.datepicker

class k_2 {
    fun G0() {
    }
}
