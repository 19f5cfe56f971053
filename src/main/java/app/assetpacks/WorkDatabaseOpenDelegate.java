package app.assetpacks;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * WorkManager's database delegate for schema version 12: creates the tables and checks them after a
 * migration.
 */
public final class WorkDatabaseOpenDelegate {
    // Each table: its name, its columns, then its primary key.
    private static final String[][] TABLES = {
            {"Dependency", "work_spec_id TEXT NOT NULL", "prerequisite_id TEXT NOT NULL", "PRIMARY KEY(work_spec_id, prerequisite_id)"},
            {"WorkSpec", "id TEXT NOT NULL", "PRIMARY KEY(id)"},
            {"WorkTag", "tag TEXT NOT NULL", "work_spec_id TEXT NOT NULL", "PRIMARY KEY(tag, work_spec_id)"},
            {"SystemIdInfo", "work_spec_id TEXT NOT NULL", "system_id INTEGER NOT NULL", "PRIMARY KEY(work_spec_id)"},
            {"WorkName", "name TEXT NOT NULL", "work_spec_id TEXT NOT NULL", "PRIMARY KEY(name, work_spec_id)"},
            {"WorkProgress", "work_spec_id TEXT NOT NULL", "progress BLOB NOT NULL", "PRIMARY KEY(work_spec_id)"},
            {"Preference", "`key` TEXT NOT NULL", "long_value INTEGER", "PRIMARY KEY(`key`)"}};

    public final WorkDatabase_Impl database;

    public WorkDatabaseOpenDelegate(WorkDatabase_Impl database) {
        this.database = database;
    }

    public static void createAllTables(u4.FrameworkSQLiteDatabase db) {
        for (String[] table : TABLES) {
            // Example: the WorkSpec row gives "CREATE TABLE IF NOT EXISTS `WorkSpec` (id TEXT NOT
            // NULL, PRIMARY KEY(id))".
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table[0] + "` ("
                    + String.join(", ", Arrays.asList(table).subList(1, table.length)) + ")");
        }
    }

    // A table is valid when it has exactly the expected columns, in order.
    public static p4.ValidationResult onValidateSchema(u4.FrameworkSQLiteDatabase db) {
        for (String[] table : TABLES) {
            List<String> expected = new ArrayList<>();
            // Skips the table name at index 0 and the primary key at the end, keeps each column's
            // first word and strips backticks: Preference gives [key, long_value].
            for (int i = 1; i < table.length - 1; i++) {
                expected.add(table[i].split(" ")[0].replace("`", ""));
            }
            List<String> found = new ArrayList<>();
            Cursor cursor = db.query("PRAGMA table_info(`" + table[0] + "`)");
            try {
                while (cursor.moveToNext()) {
                    found.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            } finally {
                // Closed in finally so the cursor is released even when getColumnIndexOrThrow
                // throws.
                cursor.close();
            }
            if (!expected.equals(found)) {
                // Stops at the first mismatching table; the message names it and lists both column
                // lists.
                return new p4.ValidationResult(false, table[0] + "\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new p4.ValidationResult(true, null);
    }
}
