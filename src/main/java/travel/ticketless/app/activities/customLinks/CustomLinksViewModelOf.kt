/*
 * Koin definition that builds CustomLinksViewModel from the AgencyContract resolved by the
 * container.
 */
package travel.ticketless.app.activities.customLinks

import agency.links.CustomLinksViewModel
import app.location.AgencyContract
import org.koin.core.definition.Definition

val CustomLinksViewModelFactory: Definition<CustomLinksViewModel> = {
  CustomLinksViewModel(get<AgencyContract>())
}
