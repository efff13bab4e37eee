// Stand-in for Media3's MediaSource.MediaPeriodId: the period a media period plays.
package source

data class PeriodId(val periodUid: Any, val windowSequenceNumber: Long)
