// Stand-in for Media3's package-private ExoPlayerImplInternal (only its handler is read).
package engine

import handlers.EventHandler

class InternalPlayer(@JvmField val handler: EventHandler)
