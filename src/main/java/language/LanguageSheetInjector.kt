package language

import app.main.RetainedComponent

// The language sheet injects no fields; its component is the retained component.
typealias LanguageSheetInjector = RetainedComponent
