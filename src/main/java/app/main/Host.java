/*
 * Declares one interface that combines ten host and contract interfaces, so a single object can be
 * supplied wherever any one of them is expected.
 */
package app.main;

import agency.info.Renderer;
import app.account2.AccountCoordinator;
import app.agencies.MapRenderer;
import app.deeplink.product.ProductDeepLinkHost;
import app.milebex.MileBexHost;
import app.navigation.NavigationHost;
import app.reservations.ReservationsArgs;
import app.search.state.ComponentContract;
import wallet.WalletHost;

public interface Host extends NavigationHost, WalletHost, ComponentContract, Renderer, MapRenderer, ReservationsArgs, ProductDeepLinkHost, AccountCoordinator, MileBexHost, agencyinfo.AgencyInfoProvider {
}
