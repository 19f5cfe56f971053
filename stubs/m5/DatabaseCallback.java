// Stand-in for Room's RoomDatabase.Callback: told of database events; WorkManager's does nothing on a destructive migration.
package m5;

public class DatabaseCallback {
}
