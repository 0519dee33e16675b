package android.app

/** Room's pooled query with bound arguments (acquire() / release()). */
typealias QueryStatement = androidx.room.RoomSQLiteQuery
