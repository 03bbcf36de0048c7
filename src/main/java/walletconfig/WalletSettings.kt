package walletconfig

import app.config4.RemoteConfigSettings

/** The remote-config settings as the wallet streams read them: [current] gives them afresh on each read (the wallet's refresh period). */
fun interface WalletSettings {
    fun current(): RemoteConfigSettings
}
