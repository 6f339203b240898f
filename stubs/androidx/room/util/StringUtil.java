// Stand-in for androidx.room.util.StringUtil, the real name of androidx.room.a.e: newStringBuilder, appendPlaceholders.
package androidx.room.util;

import androidx.room.a.e;

public class StringUtil extends e {
    public static StringBuilder newStringBuilder() {
        return a();
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        a(builder, count);
    }
}
