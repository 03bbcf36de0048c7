/*
 * Adds nothing to InfoPanelNavigator; ScopeDefinition's index 0 looks it up by this type in a Koin
 * scope.
 */
package alvario;

import app.infopanel.InfoPanelNavigator;

public interface ScopedService extends InfoPanelNavigator {
}
