@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vectors

import androidx.compose.runtime.collection.MutableVector

/** Compose runtime's growable array (MutableVector). */
typealias ArrayVector<T> = MutableVector<T>

/** An empty vector whose first elements go into [content] (its capacity). */
fun <T> ArrayVector(content: Array<T?>): ArrayVector<T> = MutableVector(content, 0)
