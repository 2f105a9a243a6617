/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.api.rest.contracts.record

data class RecordData(val total: Long)
