package app.model

import java.util.ArrayList

class OutputResolutionFeature(
    val outputResolution: OutputResolution,
    val supportedDurations: ArrayList<DurationFeature>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutputResolutionFeature) return false

        if (outputResolution != other.outputResolution) return false
        if (supportedDurations != other.supportedDurations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = outputResolution.hashCode()
        result = 31 * result + supportedDurations.hashCode()
        return result
    }

    override fun toString(): String {
        return "OutputResolutionFeature(outputResolution=$outputResolution, supportedDurations=$supportedDurations)"
    }


}
