// Stands in for one of Media3's extractors under an obfuscated name.
package track

import media.FormatReader

class TrackReader : FormatReader
