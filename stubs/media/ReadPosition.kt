// Stands in for Media3's PositionHolder, the position an extractor asks to read from next.
package media

class ReadPosition {
    @JvmField var position = 0L
}
