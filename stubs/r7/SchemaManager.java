// Stand-in for datatransport's SchemaManager: the event store's schema.
package r7;

public class SchemaManager {
}
