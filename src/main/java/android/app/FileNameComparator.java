/*
 * Compares File objects by file name only. The singleton INSTANCE serves as a ready-made
 * comparator for sorting.
 */
package android.app;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    // Orders files by name, descending.
    @Override
    public final int compare(Object obj1, Object obj2) {
        File file1 = (File) obj1;
        File file2 = (File) obj2;
        
        Charset charset = TextEncodingHolder.charset;
        // The operands are swapped, so "b.txt" sorts before "a.txt". A non-File argument throws
        // ClassCastException.
        return file2.getName().compareTo(file1.getName());
    }
}
