// Stand-in for an animation value's keyframe list holder (obfuscated in the first commit).
package animation

interface KeyframeProvider {
    fun getItems(): List<*>

    fun isTrivial(): Boolean
}
