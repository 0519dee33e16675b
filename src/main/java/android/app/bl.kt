package android.app

import androidx.room.migration.Migration

/** Room's Migration under its short name. */
abstract class bl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion)
