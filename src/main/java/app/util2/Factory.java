package app.util2;

/** The factory part of an ML Kit service call, as ServiceConfig holds it (ServiceCallInfo.factory). */
public interface Factory {
}
