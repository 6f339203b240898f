// Stand-in for androidx.room.util.StringUtil under its obfuscated name androidx.room.a.e: a() is newStringBuilder,
// a(builder, count) appendPlaceholders.
package androidx.room.a;

public class e {
    public static StringBuilder a() {
        return new StringBuilder();
    }

    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
