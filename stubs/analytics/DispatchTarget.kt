// Stand-in for Media3's AudioRendererEventListener.EventDispatcher: handler is the thread its events go to
// (null when no listener is set).
package analytics

import android.os.Handler

class DispatchTarget(@JvmField val handler: Handler?)
