/*
 * Base RecyclerView view holder that wraps a row View; each subclass must bind an ActivationItem
 * to the row and show or clear the row's selected state.
 */
package app.activation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivationViewHolder extends RecyclerView.ViewHolder {

    public abstract void bindItem(ActivationItem item);

    public abstract void setSelected(boolean selected);

    public ActivationViewHolder(View view) {
        super(view);
    }
}
