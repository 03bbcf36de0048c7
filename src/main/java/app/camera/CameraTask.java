/*
 * Runs one of several small jobs on a target object, picked by `kind` in `run()`. Kind 0 switches
 * a `MapRenderer` on or off. Kind 1 shows the soft keyboard for a view. Kinds 2 and 4 pass the
 * flag to a holder's toggle or signal. Kind 3 registers or refreshes an installation entry and
 * reports the result. Any other kind restarts a refresh timer. The constructor fixes the target
 * and flag, and `run()` casts the target to the type that its kind expects.
 */
package app.camera;

import app.mapping.RefreshTimer;
import app.scheduling.TimerHolder;

import app.toggle.ToggleHolder;

import app.signals.SignalHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.dispatch.CacheHolder;
import app.firebase.AppHandle;
import app.installations.InstallationsManager;
import app.installations.local.InstallationEntry;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;

import java.io.IOException;
import java.util.WeakHashMap;

import app.view.InsetsController;
import app.view.InsetsControllers;
import app.view.ViewCompat2;

import app.content.ServiceLocator;

import app.camera2.CameraController;
import app.camera2.ControlTask;

public final class CameraTask implements Runnable {
    /**
     * The kind decides how `target` is cast in `run()`, so a kind paired with the wrong target
     * type fails with a `ClassCastException`.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public CameraTask(final int kind, final Object target, final boolean flag) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
    /**
     * Leaves `flag` false, so the kinds that read it always get the "off" or "not forced" path.
     */
    public CameraTask(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = false;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final MapRenderer target = (MapRenderer)this.target;
                // Acts only when the state really changes; asking to enable a renderer that is
                // already enabled does not queue the attach task again.
                if (target.enabled != this.flag) {
                    target.enabled = this.flag;
                    if (!this.flag) {
                        // Turning off fails any outstanding completer and clears the field, so a
                        // later capture result can no longer complete it.
                        final Completer completer = (Completer)target.completer;
                        if (completer != null) {
                            completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                            target.completer = null;
                        }
                    }
                    else if (target.pendingAttach) {
                        final CameraController camera = (CameraController)target.camera;
                        camera.executor.execute(new ControlTask(camera, 1));
                        target.pendingAttach = false;
                    }
                }
                return;
            }
            case 1: {
                final boolean flag = this.flag;
                final View view = (View)this.target;
                InsetsController controller;
                // A true flag first tries an insets controller; false goes straight to
                // `InputMethodManager`.
                if (flag) {
                    final WeakHashMap viewMap = ViewCompat2.viewMap;
                    if (Build.VERSION.SDK_INT >= 30) {
                        controller = InsetsControllers.of(view);
                    }
                    else {
                        // Walk the context wrappers up to the hosting activity's window.
                        Context baseContext = view.getContext();
                        // The loop ends with a null controller when it reaches a context that is
                        // not a `ContextWrapper`, or an activity whose window is null.
                        while (true) {
                            final boolean isWrapper = baseContext instanceof ContextWrapper;
                            controller = null;
                            if (!isWrapper) {
                                break;
                            }
                            if (baseContext instanceof Activity) {
                                final Window window = ((Activity)baseContext).getWindow();
                                if (window != null) {
                                    controller = new InsetsController(view, window);
                                    break;
                                }
                                break;
                            }
                            else {
                                baseContext = ((ContextWrapper)baseContext).getBaseContext();
                            }
                        }
                    }
                    if (controller != null) {
                        controller.impl.showKeyboard();
                        return;
                    }
                }
                // Fallback when the flag is false or no controller was found; flag 1 is
                // `InputMethodManager.SHOW_IMPLICIT`.
                InputMethodManager inputMethodManager = ServiceLocator.get(view.getContext(), InputMethodManager.class);
                inputMethodManager.showSoftInput(view, 1);
                return;
            }
            case 2: {
                ((ToggleHolder)this.target).toggle.setEnabled(this.flag);
                return;
            }
            case 3: {
                final InstallationsManager installations = (InstallationsManager)this.target;
                final boolean forceRefresh = this.flag;
                InstallationEntry persisted;
                // The entry is read while holding the shared static lock, after checking that the
                // app is not deleted; the `CacheHolder` is released in `finally` even if the read
                // throws.
                synchronized (InstallationsManager.lock) {
                    final AppHandle app = installations.app;
                    app.ensureNotDeleted();
                    final CacheHolder from = CacheHolder.from(app.context);
                    try {
                        persisted = installations.store.read();
                    }
                    finally {
                        if (from != null) {
                            from.release();
                        }
                    }
                }
                final PersistedInstallation.RegistrationStatus register_ERROR = PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                InstallationEntry updated;
                try {
                    final PersistedInstallation.RegistrationStatus status = persisted.status;
                    // An errored or unregistered entry is registered again; any other entry is
                    // refreshed only when forced or when the validator says it must be, otherwise
                    // the task returns without saving or notifying.
                    if (status == register_ERROR || status == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        updated = installations.register(persisted);
                    }
                    else {
                        if (!forceRefresh && !installations.validator.needsRefresh(persisted)) {
                            return;
                        }
                        updated = installations.refreshToken(persisted);
                    }
                }
                catch (final FirebaseInstallationsException ex) {
                    installations.notifyError(ex);
                    return;
                }
                // The new entry is saved before `onEntryChanged` and any notification, so
                // listeners see what was persisted.
                installations.save(updated);
                installations.onEntryChanged(persisted, updated);
                // Only a REGISTERED result caches its id.
                if (updated.status == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    installations.cacheId(updated.id);
                }
                // The final status picks the report: REGISTER_ERROR gives a BAD_CONFIG error,
                // NOT_GENERATED or ATTEMPT_MIGRATION gives an `IOException`, and every other
                // status is passed to `notifyEntry`.
                if (updated.status == register_ERROR) {
                    installations.notifyError(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    return;
                }
                if (updated.status == PersistedInstallation.RegistrationStatus.NOT_GENERATED || updated.status == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                    installations.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
                installations.notifyEntry(updated);
                return;
            }
            case 4: {
                ((SignalHolder)this.target).signal.setActive(this.flag);
                return;
            }
            default: {
                // The default branch reaches the timer through a `TimerHolder` target.
                final RefreshTimer timer = (RefreshTimer)((TimerHolder)this.target).timer;
                timer.active = this.flag;
                // `active` is always stored, but the handler is touched only while the timer runs;
                // passing null removes all of its callbacks, so turning it off just cancels and
                // turning it on reposts once.
                if (timer.running) {
                    ((Handler)timer.handler).removeCallbacksAndMessages(null);
                    if (timer.active) {
                        // Runs again after five minutes.
                        ((Handler)timer.handler).postDelayed((Runnable)timer.task, 300000L);
                    }
                }
                return;
            }
        }
    }
}
