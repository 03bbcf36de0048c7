/*
 * Returns a fresh InvalidLocationErrorMapper per call and makes no scope lookups; the factory
 * class is internal, so only its own module can use it.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.state.InvalidLocationErrorMapper

internal class InvalidLocationErrorMapperFactory : Function2<Scope, ParametersHolder, InvalidLocationErrorMapper> {

  override fun invoke(scope: Scope, params: ParametersHolder): InvalidLocationErrorMapper =
    InvalidLocationErrorMapper()
}
