// Stands in for androidx.core's InputContentInfoCompatApi25Impl (kind 25), which holds the platform InputContentInfo.
package compat

class SplashScreenCompat(@JvmField val kind: Int, @JvmField val info: Any?)
