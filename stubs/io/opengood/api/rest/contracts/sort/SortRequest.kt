/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.api.rest.contracts.sort

data class SortRequest(val params: Map<String, Any>) {
    companion object {
        val EMPTY = SortRequest(emptyMap())
    }
}
