package prefs

import androidx.appcompat.app.AppCompatDelegate
import model.AppLanguage

// The language the app runs in: the application locale set through AppCompat (which keeps it),
// English when none is set or it is not one of the app's languages.
object LanguageStore {
    @JvmStatic
    fun current(): AppLanguage = currentLanguage()

    @JvmStatic
    fun currentLanguage(): AppLanguage {
        val locale = AppCompatDelegate.getApplicationLocales()[0] ?: return AppLanguage.ENGLISH
        return AppLanguage.entries.firstOrNull { it.locale.language == locale.language } ?: AppLanguage.ENGLISH
    }
}
