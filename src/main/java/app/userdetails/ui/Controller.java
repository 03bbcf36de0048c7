/*
 * Empty final class joining BaseController with the Viewable interface.
 */
package app.userdetails.ui;

import app.util2.BaseController;

public final class Controller extends BaseController implements Viewable {
}
