// Stand-in for androidx.sqlite's SupportSQLiteStatement: the framework's compiled statement.
package u4;

import android.database.sqlite.SQLiteStatement;

public final class CompiledStatement {
    public final SQLiteStatement a;

    public CompiledStatement(SQLiteStatement statement) {
        this.a = statement;
    }

    public void bindNull(int index) {
        a.bindNull(index);
    }

    public void bindString(int index, String value) {
        a.bindString(index, value);
    }

    public int executeUpdate() {
        return a.executeUpdateDelete();
    }
}
