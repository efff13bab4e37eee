// Stand-in for Firebase Crashlytics' SettingsProvider, which gives the Crashlytics settings.
package settings

interface SettingsProvider
