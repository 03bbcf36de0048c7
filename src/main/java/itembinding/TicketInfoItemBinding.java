package itembinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of ticket_info_item_view, a merge layout inflated into TicketInfoItemView: its title
 * (R.id.title_4) and content (R.id.title_text) texts.
 */
public final class TicketInfoItemBinding implements ViewBinding {

    public final View root;
    public final TextView content;
    public final TextView title;

    public TicketInfoItemBinding(View root, TextView content, TextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
