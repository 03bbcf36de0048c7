/*
 * A final BaseViewModel that also handles agency UI events, declaring nothing itself.
 */
package app.agencies;

import app.util2.BaseViewModel;

public final class AgencyListAdapter extends BaseViewModel implements AgencyEventHandler {
}
