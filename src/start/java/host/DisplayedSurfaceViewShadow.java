package host;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host side of the platform (robolectric.properties): a SurfaceView gets its surface, as the window
 * manager gives it on Android. Robolectric's holder has no surface and tells its callbacks nothing;
 * here the surface is created once the view is attached to a window (surfaceCreated, then
 * surfaceChanged with the view's size), and a fixed size set later changes it (surfaceChanged with
 * that size). The camera preview (CameraX's PreviewView) waits for this surface before the camera
 * session can start. Nothing is drawn on it.
 */
@Implements(SurfaceView.class)
public class DisplayedSurfaceViewShadow extends ShadowSurfaceView {
    @RealObject private SurfaceView view;
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        new Handler(Looper.getMainLooper()).post(() -> holder.create(view.getWidth(), view.getHeight()));
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    private static final class Holder extends FakeSurfaceHolder {
        private Surface surface;
        private int width, height;

        void create(int viewWidth, int viewHeight) {
            if (surface != null) return;
            // A surface of the window's compositor: valid until released (the native graphics' own
            // SurfaceTexture has no buffer queue behind it, so its surface would read as invalid).
            surface = new Surface(new SurfaceTexture(false)) {
                private boolean released;

                @Override
                public boolean isValid() {
                    return !released;
                }

                @Override
                public void release() {
                    released = true;
                    super.release();
                }
            };
            for (SurfaceHolder.Callback callback : getCallbacks()) callback.surfaceCreated(this);
            if (width == 0) {
                width = viewWidth;
                height = viewHeight;
            }
            emitSurfaceChanged(getRequestedFormat(), width, height);
        }

        @Override
        public void setFixedSize(int width, int height) {
            this.width = width;
            this.height = height;
            if (surface != null) emitSurfaceChanged(getRequestedFormat(), width, height);
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public boolean isCreating() {
            return false;
        }
    }
}
