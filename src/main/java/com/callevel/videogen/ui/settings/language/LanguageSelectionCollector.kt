package com.callevel.videogen.ui.settings.language

import com.google.android.material.button.MaterialButton
import prefs.LanguageStore

// Apply is offered only while the checked language differs from the one the app runs in.
suspend fun collectLanguageSelection(sheet: LanguageChangeBottomSheet) {
    sheet.selection.value = sheet.selectedLanguage
    sheet.selection.collect {
        (sheet.binding!!.hint as MaterialButton).isEnabled = it != null && it != LanguageStore.currentLanguage()
    }
}
