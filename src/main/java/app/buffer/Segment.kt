/*
 * Holds one 8192-byte chunk of a byte buffer, linked into a circular doubly linked list through
 * next and prev, with the readable bytes in data from pos up to limit. writeTo reads at this
 * segment's pos and appends at the sink's limit. share hands out a second segment over the same
 * array, and both are then marked shared, which writeTo refuses to compact.
 */
package app.buffer

class Segment {
    @JvmField
    var next: Segment? = null

    @JvmField
    var prev: Segment? = null

    @JvmField
    val data: ByteArray

    @JvmField
    val owner: Boolean

    @JvmField
    var shared = false

    @JvmField
    var pos = 0

    @JvmField
    var limit = 0

    constructor() {
        data = ByteArray(SIZE)
        owner = true
        shared = false
    }

    fun pop(): Segment? {
        // Returns null when next is this segment itself, meaning it was the only one in the ring;
        // both links must be non-null before the unlink.
        var result: Segment? = next.takeIf { it !== this }
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // Needs this segment to be in a ring already, so that next is non-null.
        next!!.prev = segment
        next = segment
    }

    /** Returns a new segment that shares the underlying data with this.  */
    fun share(): Segment = Segment(data, pos, limit, true).also { shared = true }

    /** Moves `byteCount` bytes from this segment to `sink`.  */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }

        var sinkLimit = sink.limit
        // Example: sink pos=100, limit=8000, byteCount=200 gives 8200 over SIZE, but 8100 fits
        // once 7900 bytes move to index 0, so limit goes to 7900 and then to 8100.
        if (sinkLimit + byteCount > SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            if (sinkLimit + byteCount - sink.pos > SIZE) throw IllegalArgumentException()
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sinkLimit - sink.pos)
            sinkLimit -= sink.pos
            sink.limit = sinkLimit
            sink.pos = 0
        }

        System.arraycopy(data, pos, sink.data, sinkLimit, byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    constructor(
        data: ByteArray,
        pos: Int,
        limit: Int,
        shared: Boolean
    ) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        // Segments built here are never owners, so writeTo rejects them as a sink.
        owner = false
    }

    companion object {
        const val SIZE: Int = 8192 // 8 k
    }
}
