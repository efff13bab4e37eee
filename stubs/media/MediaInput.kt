// Stands in for Media3's ExtractorInput, the input an extractor reads.
package media

interface MediaInput
