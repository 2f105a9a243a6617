/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.api.rest.contracts.page

import com.fasterxml.jackson.annotation.JsonProperty

data class PageRequest(val index: Int, val size: Int) {
    companion object {
        val EMPTY = PageRequest(0, 0)
    }
}

enum class PageState { PAGINATED, NONE }

data class PageData(val state: PageState, val index: Int, val size: Int, @JsonProperty("count") val pages: Int)
