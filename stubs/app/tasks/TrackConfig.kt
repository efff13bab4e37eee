// Stands in for Media3's AudioSink.AudioTrackConfig.
package app.tasks

class TrackConfig
