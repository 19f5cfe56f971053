// Stand-in for androidx.sqlite's SupportSQLiteStatement: the framework's compiled statement.
package u4;

import android.database.sqlite.SQLiteStatement;

public final class CompiledStatement {
    public final SQLiteStatement sqliteStatement;

    public CompiledStatement(SQLiteStatement statement) {
        this.sqliteStatement = statement;
    }

    public void bindNull(int index) {
        sqliteStatement.bindNull(index);
    }

    public void bindString(int index, String value) {
        sqliteStatement.bindString(index, value);
    }

    public int executeUpdate() {
        return sqliteStatement.executeUpdateDelete();
    }
}
