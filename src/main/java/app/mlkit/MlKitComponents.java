/*
 * Gathers two Compose functions that draw tinted icons, two helpers that finish a
 * TaskCompletionSource from a Status, and a synchronized accessor for a lazily created
 * ComponentFactory. The composables follow the restart-group protocol: start a group, draw or
 * skip, end it, then register a callback so the runtime can redraw that function alone.
 */
package app.mlkit;

import com.google.android.gms.common.internal.ApiExceptionUtil;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import app.pelmetor.lambdas.TokenScreenRenderer;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.util2.IconResources;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;
import app.util2.ColorResolver;
import app.util2.SerialUtils;

public abstract class MlKitComponents {
    /**
     * Created on the first getComponent call and reused after that; guarded by the class lock.
     */
    public static ComponentFactory factory;

    /**
     * Draws the spinner icon with a content description string. When $changed is 0 and
     * the composer can skip, the body is skipped instead.
     */
    public static final void showLoadingSpinner(Composer $composer, final int $changed) {
        final Composer composer = $composer.startRestartGroup(1273479362);

        if ((0 == $changed && composer.getSkipping()) == false) {
            IconResources.tintedIcon(
                        PainterResources_androidKt.painterResource(2131231000, composer, 0),
                        StringResources_androidKt.stringResource(2132017166, composer, 0),
                        2131100498,
                        composer,
                        0
                    );
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing needs redrawing; otherwise a
        // TokenScreenRenderer built from $changed and 2 becomes the scope's redraw callback.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TokenScreenRenderer updateScope = new TokenScreenRenderer(
                        $changed
                    , 2
                    );
            scope.updateScope(updateScope);
        }
    }

    /**
     * Same skip rule as showLoadingSpinner, but draws a different icon with no content description
     * and registers its redraw callback with 3.
     */
    public static final void showEmptyState(Composer $composer, final int $changed) {
        final Composer composer = $composer.startRestartGroup(-1533438035);

        if ((0 != $changed || !composer.getSkipping())) {
            IconResources.tintedIcon(
                        PainterResources_androidKt.painterResource(2131231085, composer, 0),
                        null,
                        2131100627, composer,
                        0
                    );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TokenScreenRenderer updateScope = new TokenScreenRenderer(
                        $changed
                    , 3
                    );
            scope.updateScope(updateScope);
        }
    }

    /**
     * setResult and setException throw if the task is already complete, so call this at most once
     * per source.
     */
    public static void completeTask(Status status, Object result, TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(result);
            return;
        }
        taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
    }

    /**
     * The trySet variants return false instead of throwing when the task is already complete, so a
     * repeated completion is ignored.
     */
    public static void completeTaskWithResult(Status result, Object value, TaskCompletionSource taskCompletionSource) {
        if (result.isSuccess()) {
            taskCompletionSource.trySetResult(value);
            return;
        }
        taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(result));
    }

    /**
     * Synchronized so two threads cannot each create a factory; every call passes the options to
     * the type 0 factory's getOrCompute.
     */
    public static synchronized Object getComponent(MlKitLoggingOptions o) {

        if (factory == null) {
            factory = new ComponentFactory(0);
        }

        return factory.getOrCompute(o);
    }
}
