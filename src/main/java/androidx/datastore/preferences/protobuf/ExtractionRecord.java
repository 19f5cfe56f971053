/*
 * Immutable pair of an int id and a String name, both public final fields that are set once in the
 * constructor.
 */
package androidx.datastore.preferences.protobuf;

/**
 * Base of the extraction records: an id and a name given at construction.
 */
public class ExtractionRecord {
    public final int id;
    public final String name;

    public ExtractionRecord(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
