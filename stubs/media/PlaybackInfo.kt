// Stands in for Coil 3's ImageSource.Metadata.
package media

interface PlaybackInfo
