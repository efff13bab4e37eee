// Stands in for Media3's ExoPlayerImpl under its obfuscated name (the ExoPlayer interface).
package F0

typealias C_2 = androidx.media3.exoplayer.ExoPlayer
