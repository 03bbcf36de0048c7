package looper;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper; MainThreadExecutor posts its commands through it (the int is its kind tag, unused). */
public class LooperHandler extends Handler
{
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, int kind) {
        super(looper);
    }
}
