/*
 * Koin definition that builds a CustomLinkAdapter from the ComponentHolder resolved in the same
 * scope.
 */
package travel.ticketless.app.activities.customLinks

import components.ComponentHolder
import agency.links.CustomLinkAdapter
import org.koin.core.definition.Definition

val CustomLinkAdapterFactory: Definition<CustomLinkAdapter> = {
  CustomLinkAdapter(get<ComponentHolder>())
}
