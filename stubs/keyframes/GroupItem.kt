// Stand-in for one keyframe item that says whether it is trivial (obfuscated in the first commit).
package keyframes

interface GroupItem {
    fun isTrivial(): Boolean
}
