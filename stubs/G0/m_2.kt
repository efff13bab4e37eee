// Stands in for Media3's PlayerId under its obfuscated name.
package G0

typealias m_2 = androidx.media3.exoplayer.analytics.PlayerId
