// Stand-in for WorkManager's shared delete statements: one kind per statement.
package u5;

import androidx.work.impl.WorkDatabase;

public final class SqlStatement extends p4.SharedStatement {
    private static final String[] SQL = {
            "DELETE FROM SystemIdInfo where work_spec_id=?",
            "DELETE from WorkProgress where work_spec_id=?",
            "DELETE FROM WorkProgress"};

    public SqlStatement(WorkDatabase database, int kind) {
        super(database, SQL[kind]);
    }
}
