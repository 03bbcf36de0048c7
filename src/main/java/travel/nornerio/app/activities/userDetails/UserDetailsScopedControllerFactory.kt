/*
 * A two-argument factory that ignores both arguments and builds a new Controller on each call, so
 * the Controller needs nothing from the scope.
 */
package travel.nornerio.app.activities.userDetails

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import app.userdetails.ui.Controller

class UserDetailsScopedControllerFactory: Lambda<Controller>(2), BinaryFunction<Any?, Any?, Controller> {
    override fun invoke(p1: Any?, p2: Any?): Controller {
        return Controller()
    }
}
