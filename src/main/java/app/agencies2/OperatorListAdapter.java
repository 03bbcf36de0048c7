/*
 * A final BaseViewModel that also handles operator list events, declaring nothing itself.
 */
package app.agencies2;

import app.util2.BaseViewModel;

public final class OperatorListAdapter extends BaseViewModel implements OperatorListEventHandler {
}
