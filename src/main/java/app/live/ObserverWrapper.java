/*
 * Wraps a callback as a LiveData observer that detaches itself, and the constructor used fixes the
 * mode: passing the LiveData first gives a one-shot observer, while passing the block first gives
 * one that stays attached while the block returns true.
 */
package app.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper<T> implements Observer<T> {
    // 0: stop observing after the first value; 1: keep observing while block returns true
    public final int mode;
    public final Function1 block;
    public final LiveData liveData;

    public ObserverWrapper(LiveData liveData, Function1 block) {
        this.mode = 0;
        this.liveData = liveData;
        this.block = block;
    }

    @Override
    public final void onChanged(T t) {
        switch (mode) {
            case 0:
                // Removing the observer before invoking the block keeps the one-shot rule even if
                // the block throws.
                this.liveData.removeObserver(this);
                this.block.invoke(t);
                return;
            default:
                if (!(Boolean) this.block.invoke(t)) {
                    this.liveData.removeObserver(this);
                }
                return;
        }
    }

    public ObserverWrapper(Function1 block, LiveData liveData) {
        this.mode = 1;
        this.block = block;
        this.liveData = liveData;
    }

}
