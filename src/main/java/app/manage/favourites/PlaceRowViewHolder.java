/*
 * Binds one editable favourite-place row in a RecyclerView and turns the row view's events into
 * streams that feed the owning FavouritesAdapter. The constructor wires everything once. Each
 * delete-icon click runs a side action, then is mapped on the io scheduler into the adapter's
 * primaryClicks. Text edits are mapped to values, filtered, deduplicated and debounced, then
 * mapped twice and pushed into secondaryClicks. Drag-touch and focus listeners are set on the
 * view. The state field holds a FavouriteListItem, and nothing in this class assigns it.
 */
package app.manage.favourites;

import agency.links.ActionConsumer;
import app.config4.AppClientConfig;
import app.config4.RemoteConfigSettings;
import app.focus.FocusChangeHandler;
import app.handlers.TextChangeHandler;
import app.mappers.DeleteClickMapper;
import app.mappers.TextChangeMapper;
import app.compose.lambdas.DispatchingLambda;
import app.tasks.TaskHandler;
import app.ui.binding.MultiViewBinding;
import com.jakewharton.rxbinding4.InitialValueObservable;
import app.ui.observable.ViewEventObservable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import travel.nornerio.app.ui.views.EditablePlaceRowView;

public final class PlaceRowViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewBinding binding;
    public final FavouritesAdapter callbacks;

    public FavouriteListItem state;

    public PlaceRowViewHolder(FavouritesAdapter callbacks, View itemView) {
        super(itemView);
        this.callbacks = callbacks;

        // The cast needs every view handed to this holder to be an EditablePlaceRowView; any other
        // view throws ClassCastException here.
        var dragView = ((EditablePlaceRowView) itemView);
        this.binding = new MultiViewBinding(dragView, dragView, 9);

        // doOnNext sits before observeOn, so the side action runs on the thread that emits the
        // click, before the hand-off to io.
        Observable deleteClicks = dragView.getIconDeleteClicks()
                .doOnNext(new ActionConsumer(4, this));
        // Both pipelines share this io scheduler, so the mappers and the adapter's subjects get
        // events off the thread the view emits on.
        Scheduler scheduler = Schedulers.io();
        deleteClicks
                .observeOn(scheduler)
                .map(new DeleteClickMapper(dragView, this, callbacks, 7))
                .subscribe(callbacks.primaryClicks);

        // distinctUntilChanged comes before debounce, so only a value that differs from the
        // previous one restarts the wait; a quick burst a, ab, a passes all three and emits just
        // the final a once typing pauses.
        InitialValueObservable textFieldChanges = dragView.getTextFieldChanges();
        // The wait is read from remote config once, when the holder is built, so later config
        // changes never reach existing holders; it is timed on the computation scheduler.
        ((Observable) new ViewEventObservable(textFieldChanges))
                .map(TextValueMapper.INSTANCE)
                .filter(new TextChangeHandler(13, this))
                .distinctUntilChanged()
                .debounce(
                        ((RemoteConfigSettings) ((AppClientConfig) callbacks.appConfig).getConfig()).getDebounceDurationInMs(),
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                )
                .observeOn(scheduler)
                .map(new TextChangeMapper(this, 4, callbacks))
                .map(new TaskHandler(15, callbacks))
                .subscribe(callbacks.secondaryClicks);

        // The drag listener is built from the adapter and this holder, while the focus listener
        // below gets neither.
        dragView.setDragTouchListener(new DispatchingLambda(callbacks, 2, this));
        dragView.setTextFieldFocusListener(new FocusChangeHandler(6));
    }

    /** The adapter this row belongs to (the callbacks it reports to). */
    public FavouritesAdapter getAdapter() {
        return callbacks;
    }

}
