package com.microsoft.cognitiveservices.speech.diagnostics.logging;

import com.microsoft.cognitiveservices.speech.util.Contracts;
import com.microsoft.cognitiveservices.speech.util.SafeHandle;
import com.microsoft.cognitiveservices.speech.util.SafeHandleType;

/**
 * Static entry point for event logging. Callback state changes only under lockObj.
 */
public final class EventLogger {
    /**
     * Internal object for locking. For thread safety.
     */
    private static final Object lockObj = new Object();

    private static SafeHandle safeHandle = null;

    private static EventHandler eventHandler = null;

    /**
     * Interface for event handler object.
     */
    public interface EventHandler {
        /**
         * Method that will be called back when an event is logged out.
         * @param logMessage Log message to be logged out.
         */
        void logMessage(String logMessage);
    }

    private EventLogger() {
    }

    /**
     * Sets up log filters.
     * @param filters an array with filter strings.
     */
    public static void setFilters(String[] filters) {
        Contracts.throwIfNull(filters, "filters");
        Logger.setEventLoggingFilters(filters);
    }

    /**
     * Passes an empty filter array, so callers need not build one.
     */
    public static void setFilters() {
        String[] filters = {};
        Logger.setEventLoggingFilters(filters);
    }

    /**
     * Sets up the event logging level for events.
     * @param level The log level.
     */
    public static void setLevel(Level level) {
        Contracts.throwIfNull(level, "level");
        Logger.setLevel(Logger.Type.Event, level);
    }

    /**
     * Sets up the event handler for log events.
     * @param eventHandler The event handler to be called when log events are available.
     */
    public static void setCallback(EventHandler eventHandler) {
        synchronized (lockObj) {
            if (eventHandler != null) {
                // The handle is keyed by the handler's identity hash, so the same object always
                // gives the same id.
                long id = System.identityHashCode(eventHandler);
                EventLogger.safeHandle = new SafeHandle(id, SafeHandleType.EventLoggerCallback);
                Contracts.throwIfNull(EventLogger.safeHandle, "safeHandle");
                // Holding the handler in a static field keeps it reachable while it is registered.
                EventLogger.eventHandler = eventHandler;
                Logger.setEventLoggingCallback(eventHandler, safeHandle.getValue());
            }
            else
            {
                // Null clears both fields and unregisters with a zero handle.
                EventLogger.eventHandler = null;
                EventLogger.safeHandle = null;
                Logger.setEventLoggingCallback(null, 0);
            }
        }
    }

    public static void setCallback()
    {
        setCallback(null);
    }
}
