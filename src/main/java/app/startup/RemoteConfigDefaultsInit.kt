/*
 * Sets bundled XML defaults and a minimum fetch interval on Firebase Remote Config, then fetches
 * and activates the remote values.
 */
package app.startup

import com.callevel.videogen.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

internal class RemoteConfigDefaultsInit(

) {
    suspend operator fun invoke(){
        val remoteConfig = Firebase.remoteConfig
        val settings = remoteConfigSettings {
            // With 3600 seconds, a fetch made within an hour of the last one uses cached values.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate()
    }
}
