/*
 * Shows a list of agency custom links. Each row is built by CustomLinkViewHolder in either a
 * compact or a full layout. The holders push the link that was clicked into the clicks subject,
 * where subscribers read it.
 */
package agency.links

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.component.ComponentHolder
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.nornerio.app.R

class CustomLinkAdapter(val callbacks: ComponentHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TicketModelItem {

    val items = ArrayList<AgencyCustomLinkModel>()

    val clicks = PublishSubject.create<Any?>()

    /**
     * This is read only when a holder is created, so a change affects just the rows inflated
     * afterwards; true gives view type 0 and false gives view type 1.
     */
    var compactMode = true

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (compactMode)
            CustomLinkViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_agency_link_compact, parent, false), 0)
        else
            CustomLinkViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_agency_link, parent, false), 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val linkHolder = holder as CustomLinkViewHolder
        linkHolder.bind(items[i])
    }
}
