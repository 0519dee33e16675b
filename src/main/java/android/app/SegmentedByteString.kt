/*
 * Presents bytes that are spread across several arrays as one ByteString without joining them. The
 * directory stores each segment's running end offset in the logical string, followed by its start
 * position inside its own array. get, rangeEquals, digest, hashCode, toByteArray and write all
 * walk the segments using these two halves. The text forms and the lowercase copy go through
 * toByteString, which first copies everything into one flat array.
 */
package android.app

import java.security.MessageDigest

/**
 * directory is read as two halves of segments.size ints each: running end offsets, then start
 * positions. For example, a segment A using 3 bytes from position 2 and a segment B using 4 bytes
 * from position 0 give [3, 7, 2, 0], so the size is 7.
 */
internal class SegmentedByteString (
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    /**
     * These three methods build a flat copy on every call, so each costs size bytes of extra
     * memory.
     */
    override fun base64(): String = toByteString().base64()

    override fun hex(): String = toByteString().hex()

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        val segmentsSize = segments.size
        var index = 0
        var segment = 0
        while (index < segmentsSize) {
            val segmentPos = directory[segmentsSize + index]
            val segmentLimit = directory[index]
            // The length is the current running end minus the previous one. In the example, B
            // contributes 7 − 3 = 4 bytes starting at its position 0.
            digest.update(segments[index], segmentPos, segmentLimit - segment)
            index++
            segment = segmentLimit
        }
        return ByteString(digest.digest())
    }

    override fun internalArray(): ByteArray = toByteArray()

    /**
     * The last running end offset is the total byte count, and with no segments this index is -1,
     * which throws.
     */
    override fun getSize(): Int = directory[segments.size - 1]

    override fun get(index: Int): Byte {
        // Indexes outside 0 until size are rejected before any segment lookup.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)
        val segment = segmentIndex(this, index)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        // Tracing get(4) with [3, 7, 2, 0]: segment 1 covers offsets 3 to 6, its offset is 3 and
        // its position is 0, so the byte is segments[1][1].
        val segmentIndex = index - segmentOffset + segmentPos
        return segments[segment][segmentIndex]
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return when (other) {
            is ByteString -> other.size == size && rangeEquals(0, other, 0, size)
            else -> false
        }
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Only this string's range is checked here; bounds on other are left to other.rangeEquals,
        // which receives each segment slice in turn.
        if (offset < 0 || offset > size - byteCount) return false

        var otherOffset = otherOffset
        var segments = segmentIndex(this, offset)
        var limit = offset + byteCount
        var index = offset
        while (index < limit) {
            val segmentOffset = if (segments == 0) 0 else directory[segments - 1]
            val segmentSize = directory[segments] - segmentOffset
            val segmentPos = directory[this.segments.size + segments]
            // Each pass compares only up to the end of the current segment, then advances both
            // offsets by the bytes compared, so a range that spans two segments takes two calls.
            val segmentLimit = minOf(limit, segmentOffset + segmentSize)
            val segmentIndex = index - segmentOffset + segmentPos
            if (!other.rangeEquals(otherOffset, this.segments[segments], segmentIndex, segmentLimit - index)) {
                return false
            }

            otherOffset += (segmentLimit - index)
            index = segmentLimit
            segments++
        }

        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Both ranges are checked up front, so arrayRangeEquals only ever receives in-range
        // slices.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) return false

        var otherOffset = otherOffset
        var segment = segmentIndex(this, offset)
        var index = offset
        val limit = offset + byteCount
        while (index < limit) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]

            val segmentSize = directory[segment] - segmentOffset
            val segmentPos = directory[this.segments.size + segment]

            val segmentLimit = minOf(limit, segmentOffset + segmentSize)
            val segmentIndex = index - segmentOffset + segmentPos

            if (!arrayRangeEquals(
                    this.segments[segment], segmentIndex,
                    other, otherOffset,
                    segmentLimit - index
                )
            ) return false

            otherOffset += (segmentLimit - index)
            index = segmentLimit
            segment++
        }

        return true
    }

    override fun hashCode(): Int {
        var result = hash
        // A nonzero cached hash is returned at once, while a string whose computed hash is 0 is
        // recomputed on every call.
        if (result != 0) return result

        result = 1
        val segmentsSize = segments.size
        var index = 0
        var segment = 0
        while (index < segmentsSize) {
            val segmentPos = directory[segmentsSize + index]
            val segmentLimit = directory[index]

            run {
                var i = segmentPos
                // length is the exclusive end inside the array: the start position plus this
                // segment's byte count. Because every byte is folded in logical order, the result
                // does not depend on how the bytes are split across segments.
                val length = segmentLimit - segment + segmentPos
                while (i < length) {
                    result = 31 * result + segments[index][i]
                    i++
                }
            }

            index++
            segment = segmentLimit
        }

        hash = result
        return result
    }

    override fun toString(): String = toByteString().toString()

    /** Returns a copy as a single byte array. */
    fun toByteArray(): ByteArray {
        // offset counts the bytes copied so far, so endIndex − offset is this segment's length.
        // With [3, 7, 2, 0], this copies A[2..5) to index 0 and B[0..4) to index 3.
        val result = ByteArray(size)

        var offset = 0
        var segment = 0
        val segmentsSize = segments.size
        while (segment < segmentsSize) {
            val startIndex = directory[segmentsSize + segment]
            val endIndex = directory[segment]
            segments[segment].copyInto(
                destination = result,
                destinationOffset = offset,
                startIndex = startIndex,
                endIndex = startIndex + (endIndex - offset)
            )
            offset += endIndex - offset
            segment++
        }

        return result
    }

    /** Returns a [ByteString] equivalent to this segmented byte string. */
    fun toByteString(): ByteString = ByteString(toByteArray())

    /**
     * Appends Segment views over the same arrays, marked shared and not owned, to the buffer's
     * circular list, so no bytes are copied.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset = offset
        var byteCount = byteCount
        val offsetEnd = offset + byteCount
        var segment = segmentIndex(this, offset)

        while (offset < offsetEnd) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
            val segmentSize = directory[segment] - segmentOffset
            val segmentPos = directory[segments.size + segment]
            // segmentStart holds the exclusive end of the slice taken from the current segment.
            val segmentStart = minOf(offsetEnd, segmentOffset + segmentSize)
            val segmentIndex = offset - segmentOffset + segmentPos

            val segmentCopy = Segment(
                data = segments[segment],
                pos = segmentIndex,
                limit = segmentIndex + (segmentStart - offset),
                shared = true,
                owner = false
            )

            // An empty buffer receives the first view as a one-element ring that points to itself,
            // and each later view is pushed after the tail, head.prev.
            if (buffer.head == null) {
                segmentCopy.prev = segmentCopy
                segmentCopy.next = segmentCopy.prev
                buffer.head = segmentCopy.next
            } else {
                buffer.head!!.prev!!.push(segmentCopy)
            }

            offset += segmentStart - offset
            segment++
        }

        // The buffer's size grows by byteCount once, after all the views are linked.
        buffer.size += byteCount
    }
}
