/*
 * Joins a message and a value into one "message: value" string for logging.
 */
package com.lanlelin.api.data.util

class FormatUtil {
    companion object {
        fun formatLogMessage(message: String, value: String): String {
            return String.format("%s: %s", message, value)
        }
    }
}
