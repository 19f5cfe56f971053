// Stand-in for WorkManager's Room database base: one framework SQLite database with Room's transaction and query calls.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class WorkDatabase {
    public SQLiteDatabase sqliteDatabase;
    // Room's database callbacks; none are registered here.
    public List callbacks;

    // Room refuses a blocking call inside a suspending transaction; there are none without coroutines.
    public void assertNotSuspendingTransaction() {
    }

    /**
     * Goes straight to SQLite; Room also asserts it is off the main thread and syncs invalidation
     * triggers first.
     */
    public void beginTransaction() {
        sqliteDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqliteDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        sqliteDatabase.endTransaction();
    }

    public Cursor query(p4.RoomStatement query) {
        return sqliteDatabase.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
