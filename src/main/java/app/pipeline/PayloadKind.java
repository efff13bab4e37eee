/*
 * Enumerates two payload kinds, Text with ordinal 0 and Binary with ordinal 1.
 */
package app.pipeline;

public enum PayloadKind {
    Text,
    Binary
}
