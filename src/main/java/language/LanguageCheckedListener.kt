/*
 * Maps the checked radio id to an AppLanguage and writes it to both the sheet's selectedLanguage
 * and its selection flow. collectLanguageSelection watches that flow to enable Apply.
 */
package language

import android.widget.RadioGroup
import com.callevel.videogen.R
import com.callevel.videogen.ui.settings.language.LanguageChangeBottomSheet
import model.AppLanguage

// Keeps the sheet's selection in step with the checked radio button.
class LanguageCheckedListener(private val sheet: LanguageChangeBottomSheet) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id gives ENGLISH, including -1 when the group's check is cleared.
        val language = when (checkedId) {
            R.id.radio_german -> AppLanguage.GERMAN
            R.id.radio_hindi -> AppLanguage.HINDI
            R.id.radio_gujarati -> AppLanguage.GUJARATI
            else -> AppLanguage.ENGLISH
        }
        sheet.selectedLanguage = language
        sheet.selection.value = language
    }
}
