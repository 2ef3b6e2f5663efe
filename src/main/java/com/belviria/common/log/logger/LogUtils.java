package com.belviria.common.log.logger;

/**
 * Argument checks for the logger classes.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * Returns the value, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
