package app.util2;

/** The listener part of an ML Kit service call, as ServiceConfig holds it (ServiceCallInfo.listener). */
public interface Listener {
}
