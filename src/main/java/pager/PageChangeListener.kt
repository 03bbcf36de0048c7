package pager

/** Told as the pages of a pager scroll and settle. */
interface PageChangeListener {
    fun onPageScrolled(position: Int, offset: Float)

    fun onPageSelected(position: Int)

    fun onScrollStateChanged(state: Int)
}
