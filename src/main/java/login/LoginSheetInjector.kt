package login

import app.main.RetainedComponent

// The login sheet injects no fields; it takes its view models from the retained component.
typealias LoginSheetInjector = RetainedComponent
