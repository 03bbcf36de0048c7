/*
 * Koin definition that creates CustomLinksFragment with the CustomLinksAdapterBase resolved by the
 * container.
 */
package travel.ticketless.app.activities.customLinks

import links.CustomLinksAdapterBase
import org.koin.core.definition.Definition

val CustomLinksFragmentFactory: Definition<CustomLinksFragment> = {
  CustomLinksFragment(get<CustomLinksAdapterBase>())
}
