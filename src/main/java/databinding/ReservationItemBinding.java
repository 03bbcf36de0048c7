/*
 * Holds the views of a reservation card: trip name, day and date, origin and destination with
 * their subtitles and times, duration, status, error text, adult and child capacity, and a cancel
 * button. It has no inflate or bind; every view arrives through the constructor, which stores it
 * as given without null checks.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** The views of ReservationItemView, looked up by the view itself. */
public final class ReservationItemBinding implements ViewBinding {

    private final View rootView;

    public final MaterialButton buttonCancel;

    public final ImageView decorationFirst;

    public final ImageView decorationSecond;

    /**
     * A ConstraintLayout Group, so one visibility change on it shows or hides every view it
     * references together.
     */
    public final Group groupCapacity;

    public final ImageView imageStatus;

    public final TextView textAdultCapacity;

    public final TextView textStatus;

    public final TextView textChildCapacity;

    public final TextView textDate;

    public final TextView textDay;

    public final TextView textDestination;

    public final TextView textDestinationSub;

    public final TextView textDuration;

    public final TextView textDestinationTime;

    public final TextView textError;

    public final TextView textOrigin;

    public final TextView textOriginSub;

    public final TextView textTripName;

    public final TextView textOriginTime;

    /**
     * Fourteen of the parameters are TextViews taken by position, in exactly this order.
     * textStatus sits between the adult and child capacities and textOriginTime comes last. A
     * swapped argument therefore compiles and fills the wrong view.
     */
    public ReservationItemBinding(View rootView, MaterialButton buttonCancel, ImageView decorationFirst, ImageView decorationSecond, Group groupCapacity, ImageView imageStatus, TextView textAdultCapacity, TextView textStatus, TextView textChildCapacity, TextView textDate, TextView textDay, TextView textDestination, TextView textDestinationSub, TextView textDuration, TextView textDestinationTime, TextView textError, TextView textOrigin, TextView textOriginSub, TextView textTripName, TextView textOriginTime) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.decorationFirst = decorationFirst;
        this.decorationSecond = decorationSecond;
        this.groupCapacity = groupCapacity;
        this.imageStatus = imageStatus;
        this.textAdultCapacity = textAdultCapacity;
        this.textStatus = textStatus;
        this.textChildCapacity = textChildCapacity;
        this.textDate = textDate;
        this.textDay = textDay;
        this.textDestination = textDestination;
        this.textDestinationSub = textDestinationSub;
        this.textDuration = textDuration;
        this.textDestinationTime = textDestinationTime;
        this.textError = textError;
        this.textOrigin = textOrigin;
        this.textOriginSub = textOriginSub;
        this.textTripName = textTripName;
        this.textOriginTime = textOriginTime;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
