// Stand-in for androidx.room.InvalidationTracker, the real name of androidx.room.h.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker extends h {
    public InvalidationTracker(k database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
