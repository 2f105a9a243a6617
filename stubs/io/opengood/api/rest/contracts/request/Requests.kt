/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.api.rest.contracts.request

import io.opengood.api.rest.contracts.page.PageRequest
import io.opengood.api.rest.contracts.sort.SortRequest

data class DeleteDataRequest(val name: String, val id: Any)

data class GetDataByIdRequest(val name: String, val id: Any)

data class GetDataRequest(
        val name: String,
        val filters: Map<String, Any> = emptyMap(),
        val page: PageRequest = PageRequest.EMPTY,
        val sort: SortRequest = SortRequest.EMPTY
)

data class SaveDataRequest(val name: String, val data: List<Map<String, Any>>)
