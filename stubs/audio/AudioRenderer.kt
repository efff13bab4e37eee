// Stand-in for Media3's MediaCodecAudioRenderer as TypedHolder uses it: its event dispatcher.
package audio

import analytics.DispatchTarget

class AudioRenderer(@JvmField val eventDispatcher: DispatchTarget)
