package android.app

import androidx.room.migration.AutoMigrationSpec

/** Room's AutoMigrationSpec under its short name. */
interface al : AutoMigrationSpec
