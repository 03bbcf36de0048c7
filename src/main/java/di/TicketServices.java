/*
 * Merges eight service interfaces into one type, so a single object resolved from the Koin scope
 * can be handed out as any of them.
 */
package di;

import app.activation.ActivationListener;
import app.agencies2.AgencyProvider;
import app.coupon.CouponServices;
import app.postpurchase.PostPurchaseHost;
import app.product.navigation.NavigationProvider;
import app.ticketing.state.ScheduleCoordinator;
import checkout.ActionMarker;
import gifting.GiftingServices;

public interface TicketServices extends ScheduleCoordinator, AgencyProvider, NavigationProvider, ActivationListener, ActionMarker, GiftingServices, PostPurchaseHost, CouponServices {
}
