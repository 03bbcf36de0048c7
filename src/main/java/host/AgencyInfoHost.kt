package host

/** What hosts the agency info screen: told when its header collapses or expands again. */
interface AgencyInfoHost {
    fun setCollapsed(collapsed: Boolean)

    /** The screen's state as it resumes: [collapsed] is its header's state. */
    fun update(collapsed: Boolean) = setCollapsed(collapsed)
}
