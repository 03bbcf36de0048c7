/*
 * Creates a DeepLinkHandler from five positional scope-resolved arguments, typed by the
 * constructor, without using the definition parameters.
 */
package travel.nornerio.app.activities.main

import app.deeplink.product.DeepLinkHandler
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class DeepLinkHandlerDefinition : Function2<Scope, DefinitionParameters, DeepLinkHandler> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinkHandler {
    return DeepLinkHandler(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
