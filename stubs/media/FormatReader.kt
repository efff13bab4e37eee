// Stands in for Media3's Extractor.
package media

interface FormatReader
