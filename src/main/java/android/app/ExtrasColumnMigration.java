/*
 * Single shared schema step that adds an extras column to transport_contexts and swaps the unique
 * index to include it.
 */
package android.app;

import android.database.sqlite.SQLiteDatabase;

public final class ExtrasColumnMigration implements av.a {
  public static final ExtrasColumnMigration INSTANCE = new ExtrasColumnMigration();

  @Override
  public final void a(SQLiteDatabase db) {
    final String tableName = av.f;
    // Existing rows get a null extras value because the column is added with no default.
    db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");

    // The wider index is created before the old one is dropped, so the table always has a
    // uniqueness constraint on backend_name and priority.
    db.execSQL(
        "CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority,"
            + " extras)");

    // clear the non-extras unique index
    db.execSQL("DROP INDEX contexts_backend_priority");
  }
}
