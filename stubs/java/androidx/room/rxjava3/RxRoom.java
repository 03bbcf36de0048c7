/*
 * Stand-in for androidx.room:room-rxjava3, which the registry does not serve: only the member the
 * app calls, written over Room's InvalidationTracker.
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * Runs the query now and again after each change to one of the tables, on the io scheduler; a
     * null result emits nothing. Disposing removes the table observer.
     */
    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Observable<Object> changes = Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(Boolean.TRUE);
        });
        Callable<T> query = inTransaction ? () -> database.runInTransaction(callable) : callable;
        return changes.observeOn(Schedulers.io()).concatMapMaybe(change -> Maybe.fromCallable(query));
    }
}
