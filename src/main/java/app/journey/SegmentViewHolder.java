/*
 * The base RecyclerView holder: each subclass fills its view from a DetailItem and its adapter
 * position.
 */
package app.journey;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SegmentViewHolder extends RecyclerView.ViewHolder {
  public abstract void bind(DetailItem detailItem, Integer position);

  public SegmentViewHolder(View view) {
    super(view);
  }
}
