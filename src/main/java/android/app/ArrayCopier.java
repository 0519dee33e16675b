/*
 * Copies a byte-array slice into a new array of exactly the requested length.
 */
package android.app;

public final class ArrayCopier implements ByteArrayCopier {
    public ArrayCopier(CopierAccess access) {
    }

    @Override
    public final byte[] copyRange(byte[] original, int from, int length) {
        byte[] copy = new byte[length];
        // Throws if from + length runs past the end of original.
        System.arraycopy(original, from, copy, 0, length);
        return copy;
    }
}
