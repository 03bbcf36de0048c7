package apisettings

/** Settings of a service client: the account it acts for (null: the default one). */
class ClientSettings(val accountName: String?) {
    companion object {
        @JvmField
        val DEFAULT = ClientSettings(null)
    }
}
