/*
 * Shows one route row. The constructor finds the title and subtitle views, wraps them in a
 * binding, and pipes throttled root clicks into the adapter's clickSubject, mapped to the bound
 * route model. bind stores the model and fills both texts, so a click on a reused holder reports
 * the route it was last bound to.
 */
package app.reserve.route

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextDetailBinding
import app.util2.spannableWithFont
import app.util2.SpannedFormatter
import app.util3.ViewFinder
import app.util3.throttleClicks
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import travel.nornerio.app.R

class RouteViewHolder(adapter: RouteAdapter, view: View) :
    BaseRouteViewHolder(view) {

    private val binding: TextDetailBinding
    /**
     * Must be set by bind before any click is mapped, since the click stream reads it.
     */
    private lateinit var routeModel: ReservableRouteModel

    init {
        // every child view is required; the first missing one is reported
        var id = 2131362068
        var title: TextView? = null
        var subtitle: TextView? = null
        // The image view is only checked for presence; it is not kept in the binding.
        if (ViewFinder.findChildViewById(view, id) as ImageView? != null) {
            id = 2131362477
            title = ViewFinder.findChildViewById(view, id) as TextView?
            if (title != null) {
                id = 2131362746
                subtitle = ViewFinder.findChildViewById(view, id) as TextView?
            }
        }
        if (title == null || subtitle == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The root is cast to ConstraintLayout, so the inflated layout's root must be one.
        binding = TextDetailBinding(view as ConstraintLayout, title, subtitle, 0)

        // bind to adapter's input/output
        view.throttleClicks(adapter.lifecycleProvider)
            .map { routeModel }
            .subscribe(adapter.clickSubject)
    }

    /**
     * The subtitle gets the headsign, and the title gets the template with the route name restyled
     * at the title's own text size and colour.
     */
    override fun bind(item: RouteListItem) {
        // Only route items reach here, because getItemViewType sends placeholders to
        // PlaceholderViewHolder.
        item as RouteItem
        routeModel = item.model
        binding.subtitle.text = routeModel.headsign
        val title = binding.title
        val template = title.context.getString(R.string.route_select_title)
        title.text = SpannedFormatter.format(
            template,
            routeModel.routeName.spannableWithFont(title.context, title.textSize, title.currentTextColor, 2131296263)
        )
    }
}
