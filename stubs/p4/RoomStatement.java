// Stand-in for Room's RoomSQLiteQuery: a query's SQL and its arguments, bound onto the framework's program.
package p4;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteProgram;

public final class RoomStatement {
    public final String sql;
    private final Object[] args;

    private RoomStatement(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(argCount, sql);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    // Room returns the query to a pool; each acquire here makes a new one, so there is nothing to keep.
    public void release() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            DatabaseUtils.bindObjectToProgram(program, i + 1, args[i]);
        }
    }
}
