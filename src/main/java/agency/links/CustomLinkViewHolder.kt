/*
 * Holds one custom-link row, using one of two layouts chosen by type: type 0 wraps a single
 * TextView, and type 1 finds a label and an icon inside a LinearLayout. The secondary constructor
 * builds the matching binding. The init block sends throttled clicks, mapped to the bound link, to
 * the adapter's clicks subject. bind then fills the row's views from a link.
 */
package agency.links

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config4.AppClientConfig
import app.config4.ConfigProvider
import app.ui.binding.LinearInfoBinding
import app.ui.binding.TextPairBinding
import com.jakewharton.rxbinding4.view.clicks
import app.util3.ViewFinder
import app.util3.CustomLinkUtils
import androidx.viewbinding.ViewBinding as Binding
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CustomLinkViewHolder private constructor(adapter: CustomLinkAdapter, view: View) : RecyclerView.ViewHolder(view) {

    /**
     * This is set in the secondary constructor, and its concrete class must match viewType because
     * bind casts it.
     */
    lateinit var binding: Binding
    var link: AgencyCustomLinkModel? = null

    var viewType: Int = 0

    constructor(adapter: CustomLinkAdapter, view: View, type: Int) : this(adapter, view) {
        viewType = type
        when (type) {
            1 -> {
                // Remembers which child view was being looked up, for the error message
                var missingId = 2131362197
                // The icon is looked up only when the label was found, so missingId names the
                // first view that is absent.
                val label = ViewFinder.findChildViewById(view, 2131362197) as TextView?
                var icon: ImageView? = null
                if (label != null) {
                    missingId = 2131362198
                    icon = ViewFinder.findChildViewById(view, 2131362198) as ImageView?
                }
                if (label == null || icon == null) {
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                binding = LinearInfoBinding(view as LinearLayout, label, icon, 0)
            }
            else -> {
                val textView = view as TextView
                // The same TextView is passed as both the root and the second view; bind writes
                // the label through second.
                binding = TextPairBinding(textView, textView, 0)
            }
        }
    }

    init {
        // Repeat taps within the configured window are dropped on the main thread; callbacks must
        // be an AppClientConfig or the cast throws.
        view.clicks()
            .throttleFirst((adapter.callbacks as AppClientConfig).config.debounceDurationInMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { link!! }
            .subscribe(adapter.clicks)
    }

    fun bind(customLink: AgencyCustomLinkModel) {
        when (viewType) {
            0 -> {
                link = customLink
                (binding as TextPairBinding).second.text = customLink.label
            }
            else -> {
                link = customLink
                (binding as LinearInfoBinding).apply {
                    label.text = customLink.label
                    val context: Context = icon.context
                    icon.setImageDrawable(CustomLinkUtils.getLinkIcon(customLink, context))
                }
            }
        }
    }
}
