/*
 * Names a field and carries a map of properties about it. Two descriptors are equal only when both
 * the name and the whole map are equal, and hashCode combines the same two parts, so equal
 * descriptors get equal hashes.
 */
package app.schema;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        // Uses the shared empty map from Collections, which cannot be modified.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        // A null name or a null map throws NullPointerException here, and also in hashCode.
        return name.equals(other.name)
                && properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, so its keys do not appear in the string.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
