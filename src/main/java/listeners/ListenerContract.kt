package listeners

/** A background listener the app starts once (the favourites syncer is one); Koin serves them all to the preference store. */
interface ListenerContract {
    fun start()
}
