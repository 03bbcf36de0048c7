/*
 * Abstract androidx `ViewModel` that also implements `ActivityViewModel` and adds no members of
 * its own.
 */
package app.disruptions;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelBase extends ViewModel implements ActivityViewModel {
}
