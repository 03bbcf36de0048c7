package locale

/** The app's ordered list of locales, first the preferred one (Compose's LocaleList). */
class LocaleGroup internal constructor(@JvmField internal val localeList: List<LocaleKey>) {

    val size: Int
        get() = localeList.size

    internal operator fun get(index: Int): LocaleKey = localeList[index]

    override fun equals(other: Any?): Boolean = other is LocaleGroup && localeList == other.localeList

    override fun hashCode(): Int = localeList.hashCode()

    override fun toString(): String = "LocaleGroup(localeList=$localeList)"
}
