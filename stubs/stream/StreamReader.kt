// Stands in for one of Media3's extractors under an obfuscated name.
package stream

import media.FormatReader

class StreamReader : FormatReader
