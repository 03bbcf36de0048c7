/*
 * Returns a new TransitDatePickerDialogFragment on every call through its no-argument constructor,
 * so the scope and parameters go unused here.
 */
package travel.nornerio.app.activities.main

import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment

class TransitDatePickerDefinition : Function2<Scope, DefinitionParameters, TransitDatePickerDialogFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TransitDatePickerDialogFragment {
    return TransitDatePickerDialogFragment()
  }
}
