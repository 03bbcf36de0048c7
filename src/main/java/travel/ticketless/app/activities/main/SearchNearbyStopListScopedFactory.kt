/*
 * Supplies a new MapErrorMapper on every call, built with no scope lookups.
 */
package travel.ticketless.app.activities.main

import app.maps.sorting.MapErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchNearbyStopListScopedFactory : Function2<Scope, ParametersHolder, MapErrorMapper> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): MapErrorMapper = MapErrorMapper()
}
