package app.map

import android.content.Context
import components.ComponentHolder

/**
 * The root singleton bound as [AccountRepository]; the ticket navigation compares a session's list
 * against its [snapshot].
 */
class ReceiptStore(val context: Context, val componentHolder: ComponentHolder) : AccountRepository {
    private val entries = mutableListOf<Any>()

    fun snapshot(): List<Any> = entries.toList()
}
