/*
 * Singleton cursor handler, a, that reads column 0 of each remaining row as a blob. It copies the
 * blobs into one array in row order. Example: blobs of 3 and 5 bytes give an 8-byte array, with
 * the second starting at offset 3.
 */
package android.app;

import android.database.Cursor;

import java.util.ArrayList;

public final class xt implements yu.b {

    public static final xt a = new xt();

    // Concatenates the blob column of all rows into one array.
    @Override
    public final Object g(Object obj) {
        Cursor cursor = (Cursor) obj;
        lp b = yu.i;
        ArrayList chunks = new ArrayList();
        int totalLength = 0;
        // Rows are read from the cursor's current position onward; a cursor with no rows left
        // yields a zero-length array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = (byte[]) chunks.get(i);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }
}
