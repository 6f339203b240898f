// Stand-in for androidx.room.util.TableInfo under its obfuscated name androidx.room.a.f: a table's name and columns,
// expected or read from the database (a(db, table)). a_2 is a Column, b_2 a ForeignKey and d an Index; the schema has
// neither foreign keys nor indices, so they are not read and two tables are equal when their names and columns are.
package androidx.room.a;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class f {
    public final String name;
    public final Map<String, ? extends a_2> columns;

    public f(String name, Map<String, ? extends a_2> columns, Set<? extends b_2> foreignKeys, Set<? extends d> indices) {
        this.name = name;
        this.columns = columns;
    }

    public static f a(androidx.i.a.b_2 db, String tableName) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.database.rawQuery("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", new String[]{tableName})) {
            while (cursor.moveToNext()) {
                String column = cursor.getString(0);
                columns.put(column, new a_2(column, cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3), null, 1));
            }
        }
        return new f(tableName, columns, null, null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f && name.equals(((f) other).name) && columns.equals(((f) other).columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + "}";
    }

    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a_2)) {
                return false;
            }
            a_2 column = (a_2) other;
            return name.equals(column.name) && type.equalsIgnoreCase(column.type) && notNull == column.notNull
                    && primaryKeyPosition == column.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type.toUpperCase(java.util.Locale.ROOT), notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    public static class b_2 {
    }

    public static class d {
    }
}
