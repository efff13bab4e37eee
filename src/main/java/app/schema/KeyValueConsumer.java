/*
 * Adds no methods of its own and is a ThrowingBiConsumer under a separate type name.
 */
package app.schema;

public interface KeyValueConsumer extends ThrowingBiConsumer {
}
