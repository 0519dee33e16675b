package android.app

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Array of atomic reference cells that grows when a value is set past its end.
 */
internal class GrowableAtomicArray<T : Any>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(initialLength)

    /**
     * Returns the length of allocated array.
     */
    fun size(): Int = array.length()

    /**
     * Returns the element at the specified [index], or `null` when [index] is past the end of the array.
     */
    operator fun get(index: Int): T? {
        // Reads the array once so the length check and the read use the same array.
        val curArray = array
        return if (index < curArray.length()) curArray[index] else null
    }

    /**
     * Sets the element at the specified [index] to [value].
     * When [index] is past the end, the array is copied into one of at least twice the length.
     */
    operator fun set(index: Int, value: T?) {
        val curArray = array
        val curSize = curArray.length()
        if (index < curSize) {
            curArray[index] = value
        } else {
            // New length is at least double: length 4, setting index 5 gives 8; setting index 20
            // gives 21.
            val newArray = AtomicReferenceArray<T?>((index + 1).coerceAtLeast(curSize * 2))
            for (i in 0 until curSize) {
                newArray[i] = curArray[i]
            }
            // The value is stored before the new array is published through the volatile field.
            newArray[index] = value
            array = newArray
        }
    }
}
