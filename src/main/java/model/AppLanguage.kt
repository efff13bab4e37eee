package model

import java.util.Locale

// The languages the app offers; English is the default.
enum class AppLanguage(val locale: Locale) {
    ENGLISH(Locale.ENGLISH),
    GERMAN(Locale.GERMAN),
    HINDI(Locale("hi")),
    GUJARATI(Locale("gu")),
}
