package mapping

import agency.links.CustomLinksViewModel
import agency.links.EmptyValue
import agency.links.LinksUpdate
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the custom links screen's updates, one class for several kinds. Kind 2 (CustomLinksFragment):
 * a LinksUpdate of the agency's links becomes one of the links under [rootId] (the children of the
 * link with that id; none when no link has it); without a rootId (the top-level list) and for
 * NoUpdate the update passes as it is.
 */
class LinkListMapper(
    private val rootId: String?,
    private val kind: Int,
    private val viewModel: CustomLinksViewModel
) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        check(kind == 2) { "LinkListMapper kind $kind" }
        val update = input as EmptyValue
        if (rootId == null || update !is LinksUpdate) return update
        return LinksUpdate(CustomLinksViewModel.findLinkById(rootId, update.links)?.children ?: emptyList())
    }
}
