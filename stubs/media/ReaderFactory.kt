// Stands in for Media3's ExtractorsFactory.
package media

interface ReaderFactory {
    fun createStrategies(): Array<FormatReader>
}
