// Stand-in for Room's EntityInsertionAdapter as WorkManager's DAOs use it: one kind per entity table.
package u5;

import android.database.DatabaseUtils;

import androidx.work.impl.WorkDatabase;

public final class InsertAdapter extends p4.SharedStatement {
    private static final String[] SQL = {
            "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)",
            "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)",
            "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)",
            "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)",
            null,
            "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"};

    public InsertAdapter(WorkDatabase database, int kind) {
        super(database, SQL[kind]);
    }

    public void insert(Object entity) {
        // Unlike Room's generated adapters, typed to one entity, this picks columns by runtime
        // class, so any kind binds a SystemIdRecord's two fields.
        Object[] values = entity instanceof SystemIdRecord
                ? new Object[] {((SystemIdRecord) entity).workSpecId, ((SystemIdRecord) entity).systemId}
                : new Object[] {((TwoColumnEntity) entity).first, ((TwoColumnEntity) entity).second};
        u4.CompiledStatement statement = acquire();
        try {
            for (int i = 0; i < values.length; i++) {
                DatabaseUtils.bindObjectToProgram(statement.sqliteStatement, i + 1, values[i]);
            }
            statement.sqliteStatement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
