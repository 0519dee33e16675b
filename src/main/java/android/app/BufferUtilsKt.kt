package android.app

import java.io.EOFException

/**
 * Index i holds the lowercase ASCII hex digit for value i, e.g. 10 -> 'a'.
 */
val HEX_DIGITS_BYTES: ByteArray =
    "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Returns true if the bytes from [segmentPos] in [segment], continuing into the following
 * segments, equal bytes[bytesOffset until bytesLimit].
 */
fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data
    var i = bytesOffset
    while (i < bytesLimit) {
        // A match may span segments; next!! requires enough bytes after segmentPos to cover
        // bytesLimit - bytesOffset.
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            data = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }
        if (data[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }
    return true
}


/** Reads the line ending at index [newline] and drops its '\n' or '\r\n' terminator. */
@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String {
    return when {
        // The newline > 0 check keeps getByte from reading index -1 on an empty line; '\r' is
        // dropped only directly before '\n'.
        newline > 0L && getByte(newline - 1) == '\r'.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1L)
            skip(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readUtf8(newline)
            skip(1L) // Skip the '\n'
            result
        }
    }
}

/**
 * Returns the index of the longest option that prefixes this buffer, or -1 if none does. If
 * [selectTruncated] is true, returns -2 when the buffer runs out before a selection is made.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // An empty buffer has no head, so nothing can be selected.
    val head = head ?: return if (selectTruncated) -2 else -1
    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var triePos = 0
    var prefixIndex = -1
    loop@ while (true) {
        // Each node starts with a count, then an option index (-1 if none) that ends here.
        val trieChar = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }
        // The buffer is exhausted.
        if (segment == null) break@loop
        val nextStep: Int
        // A negative count is a run of -trieChar bytes; a positive one lists trieChar alternative
        // bytes, then their next steps.
        if (trieChar < 0) {
            val nextTriePos = triePos + -trieChar
            // Match trie chars to bytes, advancing trie and bytes for each.
            while (true) {
                // Masking with 0xff widens signed bytes to 0..255 to match trie values, e.g. -1
                // becomes 255.
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) return prefixIndex
                val scanComplete = triePos == nextTriePos
                // We were going to scan beyond the end of the segment; move to the next one.
                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    // Segments form a circular list, so reaching head again means every byte was
                    // read.
                    if (segment === head) {
                        // Wrapped around to the head: the buffer is exhausted.
                        if (!scanComplete) break@loop
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            val byte = data[pos++].toInt() and 0xff
            val nextTriePos = triePos + trieChar
            // Look for the byte among the choices at this trie position.
            while (true) {
                // No hits. Return the longest prefix.
                if (triePos == nextTriePos) return prefixIndex
                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + trieChar]
                    break
                }
                triePos++
            }
            if (pos == limit) {
                segment = segment.next!!
                pos = segment.pos
                data = segment.data
                limit = segment.limit
                if (segment === head) {
                    segment = null
                }
            }
        }
        // Non-negative steps are option indexes; a negative step is the negated trie position of
        // the next node.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
    }

    // Reached only when the buffer ran out mid-match; with selectTruncated this wins over a
    // shorter matched prefix.
    return if (selectTruncated) -2 else prefixIndex
}
