package standins.camera;

import java.lang.reflect.Method;

/**
 * Stand-in for the camera's sensor (see {@link CameraFrames}): the native runtime's own method of an
 * image reader or image (Robolectric binds Android's native code to it), for the readers that are not
 * the camera's.
 */
final class NativeBinding {
    private NativeBinding() {}

    @SuppressWarnings("unchecked")
    static <T> T call(Object target, String name, Object... args) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (!method.getName().equals("$$robo$$" + name + "$nativeBinding") || method.getParameterCount() != args.length) continue;
                method.setAccessible(true);
                try {
                    return (T) method.invoke(target, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no native " + name + " for " + target.getClass());
    }
}
