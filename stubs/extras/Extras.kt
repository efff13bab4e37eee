// Stand-in for Coil's Extras: request options by key.
package extras

import imaging.RequestKeys

class Extras(@JvmField val map: Map<RequestKeys.Key, Any>)
