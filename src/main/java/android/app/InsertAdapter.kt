package android.app

/** Room's insertion adapter: createQuery() gives the INSERT, bind() binds one entity. */
typealias InsertAdapter<T> = androidx.room.EntityInsertionAdapter<T>
