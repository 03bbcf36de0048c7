/*
 * Wraps a RecyclerView row whose view must be a TicketInfoItemView; the constructor casts it,
 * throwing ClassCastException otherwise, and builds a MultiViewBinding from that view, passed
 * twice, and the int 11.
 */
package app.ticket.ui;

import app.ui.binding.MultiViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import travel.nornerio.app.ui.views.TicketInfoItemView;

public final class TicketInfoViewHolder extends RecyclerView.ViewHolder {
	
	public final MultiViewBinding binding;

	public TicketInfoViewHolder(View view) {
		super(view);
		TicketInfoItemView itemView = (TicketInfoItemView) view;
		this.binding = new MultiViewBinding(itemView, itemView, 11);
	}
}
