package android.app

/** Room's database base. */
typealias SqlDatabase = androidx.room.RoomDatabase
