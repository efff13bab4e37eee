package app.model

import java.util.ArrayList

class OutputRatioFeature(
    val outputRatio: OutputRatio,
    val supportedOutputResolutions: ArrayList<OutputResolutionFeature>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutputRatioFeature) return false

        if (outputRatio != other.outputRatio) return false
        if (supportedOutputResolutions != other.supportedOutputResolutions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = outputRatio.hashCode()
        result = 31 * result + supportedOutputResolutions.hashCode()
        return result
    }

    override fun toString(): String {
        return "OutputRatioFeature(outputRatio=$outputRatio, supportedOutputResolutions=$supportedOutputResolutions)"
    }


}
