// Stand-in for WorkManager's Room database base: one framework SQLite database with Room's transaction and query calls.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class WorkDatabase {
    public SQLiteDatabase a;
    // Room's database callbacks; none are registered here.
    public List g;

    // Room refuses a blocking call inside a suspending transaction; there are none without coroutines.
    public void b() {
    }

    public void c() {
        a.beginTransaction();
    }

    public void j() {
        a.setTransactionSuccessful();
    }

    public void g() {
        a.endTransaction();
    }

    public Cursor i(p4.RoomStatement query) {
        return a.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
