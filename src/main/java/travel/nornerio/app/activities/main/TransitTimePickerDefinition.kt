/*
 * Builds a TransitTimePickerDialogFragment from three scope-resolved arguments, each typed by its
 * constructor position, ignoring the parameters.
 */
package travel.nornerio.app.activities.main

import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment

class TransitTimePickerDefinition : Function2<Scope, DefinitionParameters, TransitTimePickerDialogFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TransitTimePickerDialogFragment {
    return TransitTimePickerDialogFragment(scope.get(), scope.get(), scope.get())
  }
}
