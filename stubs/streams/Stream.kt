// Stands in for the unidentified library stream that the pipeline's fetch continuation holds.
package streams

class Stream
