// Stand-in for androidx.sqlite's SupportSQLiteDatabase over the framework database: runs SQL and queries.
package u4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class FrameworkSQLiteDatabase {
    public final SQLiteDatabase sqliteDatabase;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.sqliteDatabase = database;
    }

    public void execSQL(String sql) {
        sqliteDatabase.execSQL(sql);
    }

    public Cursor query(String sql) {
        return sqliteDatabase.rawQuery(sql, null);
    }
}
