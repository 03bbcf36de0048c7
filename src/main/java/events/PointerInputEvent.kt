package events

import pointer.PointerSample

/** One input event: the sample of each pointer down or moving at the time. */
class PointerInputEvent(val uptime: Long, val pointers: List<PointerSample>)
