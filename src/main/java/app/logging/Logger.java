/*
 * Writes formatted messages to the Android log under one tag, skipping those below a set level.
 * The public methods only choose the priority and optional throwable, and log does the filtering,
 * formatting and writing.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

/**
 * Formats printf-style messages and writes those at or above level to the log under tag.
 */
public final class Logger {
    public final String tag;
    public final int level;

    public Logger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void info(String format, Object... args) {
        log(Log.INFO, null, format, args);
    }

    public void warning(String format, Object... args) {
        log(Log.WARN, null, format, args);
    }

    public void error(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    public void error(Throwable throwable, String format, Object... args) {
        log(Log.ERROR, throwable, format, args);
    }

    private void log(int priority, Throwable throwable, String format, Object[] args) {
        // Android priorities rise from VERBOSE to ERROR; with level INFO, warning and error are
        // written while DEBUG and VERBOSE calls return here.
        if (priority < level) {
            return;
        }
        // A fixed Locale.US keeps numbers and dates formatted the same whatever the device
        // language.
        String message = String.format(Locale.US, format, args);
        if (throwable != null) {
            // The stack trace follows the message after a newline, so both go out in one log
            // entry.
            message = message + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, message);
    }
}
