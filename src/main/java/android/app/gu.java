/*
 * Stateless, shared function that maps a Cursor to true when it holds at least one row.
 */
package android.app;

import android.database.Cursor;

public final class gu implements yu.b {
    public static final gu a = new gu();

    @Override
    public final Object g(Object obj) {
        Cursor cursor = (Cursor) obj;
        lp ignored = yu.i;
        return Boolean.valueOf(cursor.getCount() > 0);
    }
}
