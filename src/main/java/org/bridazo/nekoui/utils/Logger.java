/*
 * Wraps an SLF4J logger created under the given name.
 */
package org.bridazo.nekoui.utils;

import org.slf4j.LoggerFactory;

public class Logger {
    private final org.slf4j.Logger logger;

    public Logger(String name) {
        this.logger = LoggerFactory.getLogger(name);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void warn(String message, Object... arguments) {
        logger.warn(message, arguments);
    }

    public void error(String message) {
        logger.error(message);
    }

    /**
     * The error line carries only the prefix, message and hint; the full stack trace goes to
     * debug, so it appears only when debug logging is enabled.
     */
    public void printStackTrace(Throwable throwable, String prefix, String hint) {
        logger.error("{} {} {}", prefix, throwable.getMessage(), hint);
        logger.debug(prefix, throwable);
    }
}
