/*
 * Holds a Lifecycle together with a mutable list of pending items.
 */
package activity.result

import androidx.lifecycle.Lifecycle

class LifecycleContainer(val lifecycle: Lifecycle) {
    val pendingItems = ArrayList<Any?>()
}
