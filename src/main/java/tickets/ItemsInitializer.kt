package tickets

import alerts3.RemoteConfigDelegate

/**
 * Lazily builds the views of a ticket list holder (alerts3.RemoteConfigDelegate kinds 19 and 20)
 * that show the error state together: its error icon and error text.
 */
class ItemsInitializer(val kind: Int, val holder: RemoteConfigDelegate) : () -> List<Any> {

    override fun invoke(): List<Any> = listOf(holder.getErrorIcon(), holder.getErrorText())
}
