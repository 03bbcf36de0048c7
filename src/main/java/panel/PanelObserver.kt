package panel

/** Observes a panel: told to [update] and to [release], each time with the observer itself. */
interface PanelObserver {
    fun update(observer: PanelObserver)
    fun release(observer: PanelObserver)
}
