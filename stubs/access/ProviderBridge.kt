// Stand-in for androidx.core's platform bridge of an AccessibilityNodeProviderCompat: the platform
// AccessibilityNodeProvider made for compat, the provider it serves.
package access

import android.view.accessibility.AccessibilityNodeProvider

class ProviderBridge(@JvmField val compat: Any) : AccessibilityNodeProvider()
