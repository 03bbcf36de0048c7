/*
 * BaseViewModel subtype that implements TravelTokenListContract and adds no members.
 */
package app.ticketing.state;

import app.util2.BaseViewModel;

public final class TravelTokenFragmentBase extends BaseViewModel implements TravelTokenListContract {
}
