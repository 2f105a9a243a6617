/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.api.rest.contracts.response

import com.fasterxml.jackson.annotation.JsonInclude
import io.opengood.api.rest.contracts.page.PageData
import io.opengood.api.rest.contracts.record.RecordData

enum class ResponseState { SUCCESS, FAILED }

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ActionResponse(val state: ResponseState, val message: String, val data: List<Map<String, Any>>? = null)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class DataResponse(
        val state: ResponseState,
        val message: String? = null,
        val pages: PageData? = null,
        val records: RecordData? = null,
        val data: List<Map<String, Any>>? = null
)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class DataByIdResponse(val state: ResponseState, val message: String? = null, val data: Map<String, Any>? = null)
