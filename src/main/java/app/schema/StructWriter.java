package app.schema;

import java.io.IOException;

/**
 * Declares chained writes of a name string and a boolean flag, each of which can throw
 * IOException.
 */
public interface StructWriter {
    StructWriter writeName(String value) throws IOException;

    StructWriter writeFlag(boolean value) throws IOException;
}
