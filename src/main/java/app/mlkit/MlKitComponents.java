package app.mlkit;

import apiutil.ArgChecks;

import app.compose.RecomposeScope;
import androidx.compose.runtime.Composer;

import app.pelmetor.lambdas.TokenScreenRenderer;

import androidx.compose.ui.res.ColorResources_androidKt;
import app.util2.IconResources;

import androidx.compose.material.w_2;

import com.google.android.gms.common.api.Status;

import tasks.CompletionSource;

public abstract class MlKitComponents {
    /**
     * Created lazily under the class lock in getComponent, then reused for every call.
     */
    public static ComponentFactory factory;

    /**
     * Draws the spinner icon with a content description string. When $changed is 0 and
     * composer.I() holds, W() skips the body instead.
     */
    public static final void showLoadingSpinner(Composer $composer, final int $changed) {
        final androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) $composer;

        composer.d0(1273479362);

        if ((0 == $changed && composer.I()) == false) {
            w_2.b(
                        IconResources.painter(composer, 2131231000),
                        SerialUtils.getString(2132017166, composer, 0),
                        null,
                        ColorResources_androidKt.colorResource(2131100498, composer, 0),
                        composer,
                        8,
                        4
                    );
        } else {
            composer.W();
        }

        // The update block lets the scope call this function again with the same $changed.
        RecomposeScope scope = composer.z();
        if (scope != null) {
            TokenScreenRenderer updateScope = new TokenScreenRenderer(
                        $changed
                    , 2
                    );
            scope.updateBlock = updateScope;
        }
    }

    /**
     * Draws the empty state icon. The null content description makes it unnamed for accessibility,
     * unlike the spinner.
     */
    public static final void showEmptyState(Composer $composer, final int $changed) {
        final androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) $composer;
        composer.d0(-1533438035);

        if ((0 != $changed || !composer.I())) {
            w_2.b(
                        IconResources.painter(composer, 2131231085),
                        null,
                        null,
                        ColorResources_androidKt.colorResource(2131100627, composer, 0), composer,
                        56,
                        4
                    );
        } else {
            composer.W();
        }

        // Same restart registration as showLoadingSpinner, with its own renderer kind.
        RecomposeScope scope = composer.z();
        if (scope != null) {
            TokenScreenRenderer updateScope = new TokenScreenRenderer(
                        $changed
                    , 3
                    );
            scope.updateBlock = updateScope;
        }
    }

    /**
     * Completes the source with the result when status.d() holds. Otherwise it fails with an
     * exception built from the status. It uses the set methods, so the source should not be
     * completed yet.
     */
    public static void completeTask(Status status, Object result, CompletionSource taskCompletionSource) {
        if (status.d()) {
            taskCompletionSource.setResult(result);
            return;
        }
        taskCompletionSource.setException(ArgChecks.toApiException(status));
    }

    /**
     * Same split, but through the trySet methods, for a source that may already be complete.
     */
    public static void completeTaskWithResult(Status result, Object value, CompletionSource taskCompletionSource) {
        if (result.d()) {
            taskCompletionSource.task.trySetResult(value);
            return;
        }
        taskCompletionSource.trySetException(ArgChecks.toApiException(result));
    }

    /**
     * Synchronized so concurrent first calls create only one factory.
     */
    public static synchronized com.google.android.gms.internal.mlkit_common.b_2 getComponent(MlKitLoggingOptions o) {

        if (factory == null) {
            factory = new ComponentFactory(0);
        }

        return (com.google.android.gms.internal.mlkit_common.b_2) factory.getOrCompute(o);
    }
}
