// Stand-in for Media3's Subtitle under invented member names: the number of event times (getPriority),
// the event time at an index (getOffset), the index of the next event time after a time (compareKey) and the
// cues at a time (getList).
package subtitles

interface CueTrack {
    fun getPriority(): Int

    fun getOffset(size: Int): Long

    fun compareKey(key: Long): Int

    fun getList(size: Long): List<*>
}
