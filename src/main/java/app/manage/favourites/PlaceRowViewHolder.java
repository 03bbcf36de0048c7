package app.manage.favourites;

import app.actions.DeleteClickAction;
import app.config4.AppClientConfig;
import app.config4.RemoteConfigSettings;
import app.focus.FocusChangeHandler;
import app.handlers.TextChangeHandler;
import app.mappers.DeleteClickMapper;
import app.mappers.TextChangeMapper;
import app.touch.DragTouchHandler;
import app.transforms.FavouriteUpdateMapper;
import app.ui.binding.MultiViewBinding;
import app.ui.observable.SkipInitialValueObservable;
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

    /**
     * Not set here; handlers are given this holder, so they read whatever state holds when they
     * fire.
     */
    public FavouriteListItem state;

    public PlaceRowViewHolder(FavouritesAdapter callbacks, View itemView) {
        super(itemView);
        this.callbacks = callbacks;

        // itemView must be an EditablePlaceRowView, or this cast throws ClassCastException.
        var dragView = ((EditablePlaceRowView) itemView);
        this.binding = new MultiViewBinding(dragView, dragView, 9);

        // Delete clicks end in callbacks.primaryClicks, text edits in callbacks.secondaryClicks.
        Observable deleteClicks = dragView.getIconDeleteClicks()
                .l(new DeleteClickAction(4, this));
        // Both pipelines hand results to the adapter on this same scheduler.
        Scheduler scheduler = Schedulers.io();
        deleteClicks
                .v(scheduler)
                .t(new DeleteClickMapper(dragView, this, callbacks, 7))
                .subscribe(callbacks.primaryClicks);

        ViewEventObservable textFieldChanges = dragView.getTextFieldChanges();
        // The wait is read from remote config once, when the holder is built, so later config
        // changes never reach existing holders; it is timed on Schedulers.b.
        new SkipInitialValueObservable(textFieldChanges)
                .t(TextValueMapper.INSTANCE)
                .m(new TextChangeHandler(13, this))
                .j()
                .h(
                        ((RemoteConfigSettings) ((AppClientConfig) callbacks.appConfig).getConfig()).getDebounceDurationInMs(),
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                )
                .v(scheduler)
                .t(new TextChangeMapper(this, 4, callbacks))
                .t(new FavouriteUpdateMapper(15, callbacks))
                .subscribe(callbacks.secondaryClicks);

        dragView.setDragTouchListener(new DragTouchHandler(callbacks, 2, this));
        dragView.setTextFieldFocusListener(new FocusChangeHandler(6));
    }

}
