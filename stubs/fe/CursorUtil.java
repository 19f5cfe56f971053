// Stand-in for Room's CursorUtil: the index of a named column.
package fe;

import android.database.Cursor;

public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Unlike Room's CursorUtil, there is no retry with the backtick-quoted name.
        return cursor.getColumnIndexOrThrow(name);
    }
}
