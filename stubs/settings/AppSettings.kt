package settings

// Stands in for Crashlytics' app settings; none of its members is called.
interface AppSettings
