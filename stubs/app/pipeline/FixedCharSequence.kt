// Stands in for the unidentified library text buffer that the pipeline compares.
package app.pipeline

class FixedCharSequence
