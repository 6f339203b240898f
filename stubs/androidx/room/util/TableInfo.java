// Stand-in for androidx.room.util.TableInfo, the real name of androidx.room.a.f, with Column, ForeignKey and Index;
// read and a(db, table) read a table from the database.
package androidx.room.util;

import androidx.room.a.f;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Map;
import java.util.Set;

public class TableInfo extends f {
    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        super(name, columns, foreignKeys, indices);
    }

    private TableInfo(f table) {
        super(table.name, table.columns, null, null);
    }

    public static TableInfo a(SupportSQLiteDatabase db, String tableName) {
        return new TableInfo(f.a(db, tableName));
    }

    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        return a(db, tableName);
    }

    public static class Column extends f.a_2 {
        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            super(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static class ForeignKey extends f.b_2 {
    }

    public static class Index extends f.d {
    }
}
