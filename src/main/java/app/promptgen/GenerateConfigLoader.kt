package app.promptgen

import app.model.GenerateConfig
import app.model.GenerateConfigDto
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json

// The generation options (modes, ratios, resolutions, durations and their costs) from remote config.
class GenerateConfigLoader(
    private val remoteConfig: FirebaseRemoteConfig,
    private val json: Json
) {
    fun loadGenerateConfig(): Result<GenerateConfig> = runCatching {
        json.decodeFromString(GenerateConfigDto.serializer(), remoteConfig.getString(GENERATE_CONFIG_KEY))
            .toGenerateConfig()
    }

    companion object {
        const val GENERATE_CONFIG_KEY = "generate_config"
    }
}
