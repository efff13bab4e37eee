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
        val liveHolders = adapter.liveHolders
        for (h in liveHolders) {
            h.player?.release()
            h.player = null
        }
        adapter.attachedHolders.clear()
        adapter.liveHolders.clear()
    }
}
