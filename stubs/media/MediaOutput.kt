// Stands in for Media3's ExtractorOutput, the output an extractor writes its tracks to.
package media

interface MediaOutput
