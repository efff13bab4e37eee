package app.schema;

/**
 * An unchecked exception that takes a message and, optionally, a cause, so callers do not have to
 * declare it.
 */
public final class SchemaException extends RuntimeException {
    public SchemaException(String message) {
        super(message);
    }

    public SchemaException(String message, Throwable cause) {
        super(message, cause);
    }
}
