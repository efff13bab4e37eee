// Media3's DrmSession.DrmSessionException under an invented name.
package drm

import androidx.media3.exoplayer.drm.DrmSession

typealias SessionError = DrmSession.DrmSessionException
