package com.callevel.videogen.ui.settings.promo

import android.text.Editable
import android.text.TextWatcher

// Text watchers chosen by kind: 2 enables the promo sheet's apply button once a code is typed.
class EditTextWatcher(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            2 -> (target as PromoBottomSheetFragment).binding!!.button.isEnabled = !s.isNullOrBlank()
            else -> throw IllegalArgumentException("Unknown watcher kind $kind")
        }
    }
}
