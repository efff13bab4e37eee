// androidx.core's AccessibilityNodeInfoCompat under an invented name.
package access

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

typealias NodeInfo = AccessibilityNodeInfoCompat
