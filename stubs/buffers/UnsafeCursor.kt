// Stands in for Okio's Buffer.UnsafeCursor under the name BaseEncoder uses.
package buffers

typealias UnsafeCursor = okio.Buffer.UnsafeCursor
