/*
 * Holds fixed message texts for the outcomes of saving, getting and deleting data as compile-time
 * constants; the companion object lets callers write Messages.DATA_SAVED without an instance.
 */
package com.lanlelin.api.data.constant

class Messages {
    companion object {
        const val DATA_DELETED = "Data deleted"
        const val DATA_PROVIDER_NOT_FOUND = "Data provider not found"
        const val DATA_SAVED = "Data saved"
        const val DATA_UNABLE_TO_DELETE = "Unable to delete data for provider"
        const val DATA_UNABLE_TO_GET = "Unable to get data for provider"
        const val DATA_UNABLE_TO_SAVE = "Unable to save data for provider"
    }
}
