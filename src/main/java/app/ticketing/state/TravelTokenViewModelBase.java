/*
 * Abstract ViewModel that implements ScheduleViewModel and adds nothing, giving subclasses one
 * shared type.
 */
package app.ticketing.state;

import androidx.lifecycle.ViewModel;

public abstract class TravelTokenViewModelBase extends ViewModel implements ScheduleViewModel {

}
