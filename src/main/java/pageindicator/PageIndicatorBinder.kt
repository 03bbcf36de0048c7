package pageindicator

/** Ties a page indicator to its paged view. */
class PageIndicatorBinder(val pagedView: PagedView) {
    /** A view showing pages from an adapter. */
    interface PagedView {
        val adapter: PageAdapter?
    }

    /** The pages: the positions from [bounds]' start to [lastPosition]. */
    interface PageAdapter {
        val bounds: Bounds

        fun lastPosition(): Int
    }

    fun interface Bounds {
        fun start(): Int
    }
}
