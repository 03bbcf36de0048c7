package host

/** What hosts the agency info screen: told when its header collapses or expands again. */
interface AgencyInfoHost {
    fun setCollapsed(collapsed: Boolean)
}
