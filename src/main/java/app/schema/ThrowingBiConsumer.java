package app.schema;

import java.io.IOException;

/**
 * A two-argument callback over an untyped key and value, which may throw IOException.
 */
public interface ThrowingBiConsumer {
    void accept(Object key, Object value) throws IOException;
}
