package app.schema;

/**
 * Adds nothing to ThrowingBiConsumer and only gives that callback its own type name.
 */
public interface ValueConsumer extends ThrowingBiConsumer {
}
