package android.app

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room's database base under its short member names: c() makes the invalidation tracker, d() the
 * open helper, e()/f() the automatic migrations and their specs, g() the required type converters.
 * Each hands on to the real RoomDatabase member.
 */
abstract class BaseDatabase : RoomDatabase() {
    abstract fun c(): vk
    abstract fun d(configuration: qk): nl
    abstract fun e(autoMigrationSpecsMap: @JvmSuppressWildcards Map<Class<out al>, al>): List<bl>
    abstract fun f(): Set<Class<out al>>
    abstract fun g(): Map<Class<*>, List<Class<*>>>

    override fun createInvalidationTracker(): InvalidationTracker = c()

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = d(qk(config))

    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = e(autoMigrationSpecs.filterValues { it is al } as Map<Class<out al>, al>)

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = f()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = g()

    /** Empties the tables that the invalidation tracker was made with. */
    override fun clearAllTables() {
        performClear(false, *(invalidationTracker as vk).tables)
    }
}
