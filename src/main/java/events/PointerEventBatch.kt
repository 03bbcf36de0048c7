package events

import sparse.LongKeyedArray

/** The pointer changes built from one input event, keyed by pointer id. */
class PointerEventBatch(val changes: LongKeyedArray, val event: PointerInputEvent)
