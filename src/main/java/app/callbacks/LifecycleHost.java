package app.callbacks;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity or fragment a LifecycleFragment lives in: it starts the resolution activity and
 * hands its result back.
 */
public interface LifecycleHost {
    Activity getLifecycleActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
