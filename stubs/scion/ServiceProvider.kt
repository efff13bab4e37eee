// Stand-in for the measurement service's component getters (obfuscated in the first commit).
package scion

import android.content.Context
import com.google.android.gms.common.util.Clock
import defaults.DefaultValues

interface ServiceProvider {
    fun getContext(): Context

    fun getTrackGroups(): ScionLogger

    fun getRenderersHolder(): RenderersHolder

    fun getBandwidthMeter(): Clock

    fun getEventHandler(): DefaultValues
}
