// Stand-in for Room's SharedSQLiteStatement: a statement compiled on the database when a DAO acquires it.
package p4;

import androidx.work.impl.WorkDatabase;

public class SharedStatement {
    private final WorkDatabase database;
    private final String sql;

    public SharedStatement(WorkDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public u4.CompiledStatement acquire() {
        // Compiles anew on each call, where Room reuses one statement while it is free.
        return new u4.CompiledStatement(database.sqliteDatabase.compileStatement(sql));
    }

    public void release(u4.CompiledStatement statement) {
        statement.sqliteStatement.close();
    }
}
