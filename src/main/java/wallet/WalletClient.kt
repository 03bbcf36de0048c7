package wallet

import android.os.Bundle

/** The connected Google Pay client: its service and the extras each call sends. */
interface WalletClient {
    fun service(): WalletService

    fun extras(): Bundle

    fun createBundle(): Bundle = extras()

    fun getService(): WalletService = service()
}
