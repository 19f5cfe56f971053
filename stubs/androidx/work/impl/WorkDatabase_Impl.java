// Stand-in for WorkManager's generated WorkDatabase_Impl: opens the version 12 database through Room's open helper.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.assetpacks.TaggedHolder;
import app.assetpacks.WorkDatabaseOpenDelegate;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(p4.DatabaseConfiguration configuration) {
        TaggedHolder openHelper = new TaggedHolder(0, configuration, new WorkDatabaseOpenDelegate(this));
        // Opened at once here; Room opens on first use and checks the schema identity hash in
        // onOpen.
        sqliteDatabase = new SQLiteOpenHelper(configuration.context, configuration.name, null, 12) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                u4.FrameworkSQLiteDatabase database = new u4.FrameworkSQLiteDatabase(db);
                WorkDatabaseOpenDelegate.createAllTables(database);
                openHelper.createRoomMasterTable(database);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                openHelper.migrate(new u4.FrameworkSQLiteDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                openHelper.migrate(new u4.FrameworkSQLiteDatabase(db), oldVersion, newVersion);
            }
        }.getWritableDatabase();
    }
}
