/*
 * Ties the adapter's video players to a lifecycle owner. Start re-prepares the players of attached
 * holders and stop halts them. Destroy releases every live holder's player, nulls it, and empties
 * both holder sets.
 */
package studio

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PlayerLifecycleObserver(val adapter: StudioAdapter) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        for (holder in adapter.attachedHolders) {
            holder.player?.prepare()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        for (holder in adapter.attachedHolders) {
            holder.player?.stop()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        for (holder in adapter.liveHolders) {
            holder.player?.release()
            holder.player = null
        }
        adapter.attachedHolders.clear()
        adapter.liveHolders.clear()
    }
}
