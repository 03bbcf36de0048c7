package agency.links

/**
 * An update of an agency's custom links: LinksUpdate with the links, or NoUpdate.
 */
sealed class EmptyValue

/**
 * No links update: the stream has ended.
 */
object NoUpdate : EmptyValue()
