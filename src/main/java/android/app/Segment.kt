package android.app

/**
 * A segment of a buffer.
 *
 *
 * Each segment in a buffer is a circularly-linked list node referencing the following and
 * preceding segments in the buffer.
 *
 *
 * The underlying byte arrays of segments may be shared between segments. Only the owner segment
 * is allowed to append to the segment, writing data at `limit` and beyond. Positions,
 * limits, prev, and next references are not shared.
 */
internal class Segment {
    /** The next segment in a circularly-linked list.  */
    @JvmField
    var next: Segment? = null

    /** The previous segment in a circularly-linked list.  */
    @JvmField
    var prev: Segment? = null

    /** The segment's data.  */
    @JvmField
    val data: ByteArray

    /**
     * The next byte of application data byte to read in this segment.
     */

    @JvmField
    var pos = 0

    /**
     * The first byte of available data ready to be written to.
     */

    @JvmField
    var limit = 0

    /**
     * If true this segment shares its data with another segment.
     */

    @JvmField
    var shared: Boolean
    /**
     * If true this segment owns the byte array and can append to it, extending `limit`.
     */
    @JvmField
    var owner: Boolean

    internal constructor() {
        data = ByteArray(SIZE)
        owner = true
        shared = false
    }

    internal constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */

    fun pop(): Segment? {
        // Computed before unlinking because next is cleared below. A segment whose next is itself
        // was the only node, so popping it empties the list.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list. Returns the
     * pushed segment.
     */

    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        // Runs before next is reassigned, so it updates the old successor. This segment must
        // already be in a list, because a lone segment has to point to itself.
        next!!.prev = segment
        next = segment
        return segment
    }

    /**
     * Returns a new segment that shares the underlying byte array with this. Adjusting pos and limit
     * are safe but writes are forbidden. This also marks the current segment as shared.
     */

    fun share(): Segment {
        // Marking this segment shared stops writeTo from shifting its bytes, which the copy still
        // reads.
        shared = true
        // The copy is never the owner, so writeTo refuses it as a sink. Its pos and limit are
        // independent of this segment's.
        return Segment(data, pos, limit, true, false)
    }

    /** Moves `byteCount` bytes from this segment to `sink`.  */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        // Compaction is needed only when appending at limit would pass SIZE.
        if (sink.limit + byteCount > SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            // For example, pos 5000, limit 8000 and byteCount 4000 give 8000 + 4000 - 5000 = 7000,
            // which fits after shifting the unread 3000 bytes to index 0.
            if (sink.limit + byteCount - sink.pos > SIZE) throw IllegalArgumentException()
            sink.data.copyInto(
                sink.data,
                0,
                sink.pos,
                sink.limit
            )
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(sink.data, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    companion object {
        /** The size of all segments in bytes.  */
        const val SIZE = 8 * 1024
    }
}
