package android.app

import androidx.room.RoomDatabase

/** The master-group DAO implementation under its short name: MasterGroupDao on [database]. */
class hw1(database: RoomDatabase) : gw1, ItemStore by MasterGroupDao(database)
