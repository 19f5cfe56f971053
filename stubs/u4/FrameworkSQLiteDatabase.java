// Stand-in for androidx.sqlite's SupportSQLiteDatabase over the framework database: runs SQL and queries.
package u4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class FrameworkSQLiteDatabase {
    public final SQLiteDatabase a;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.a = database;
    }

    public void k(String sql) {
        a.execSQL(sql);
    }

    public Cursor l(String sql) {
        return a.rawQuery(sql, null);
    }
}
