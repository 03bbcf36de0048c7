/*
 * View model combining BaseViewModel with the default error mapping of Enrichable.
 */
package app.product.navigation;

import app.util2.BaseViewModel;

public final class Sortable extends BaseViewModel implements Enrichable {
}
