package app.journey;

import io.reactivex.rxjava3.core.Observable;

/** The journey details list as its fragment sees it: the detail items the user clicks. */
public interface JourneyDetailsListener {
    Observable<Object> getClicks();
}
