// Stands in for Firebase Crashlytics' Settings, the parsed app settings.
package crashlytics.model

class Settings
