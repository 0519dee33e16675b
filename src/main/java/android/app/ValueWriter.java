/*
 * Fluent writer for names and boolean values; each call returns a writer and may throw
 * IOException.
 */
package android.app;

import java.io.IOException;

public interface ValueWriter {
   ValueWriter name(String name) throws IOException;

   ValueWriter value(boolean value) throws IOException;
}
