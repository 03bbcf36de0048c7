package app.reservations.list;

import android.view.View;

import androidx.recyclerview.widget.H0_2;

/**
 * Only passes the item view to its superclass.
 */
public abstract class BaseViewHolder extends H0_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
