package android.app

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/** Room's InvalidationTracker under its short name; keeps the tables it tracks. */
class vk(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames) {
    val tables: Array<out String> = tableNames
}
