/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.api.rest.contracts

import io.opengood.api.rest.contracts.page.PageData
import io.opengood.api.rest.contracts.record.RecordData
import io.opengood.api.rest.contracts.response.ActionResponse
import io.opengood.api.rest.contracts.response.DataByIdResponse
import io.opengood.api.rest.contracts.response.DataResponse
import io.opengood.api.rest.contracts.response.ResponseState.FAILED
import io.opengood.api.rest.contracts.response.ResponseState.SUCCESS
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity

fun actionSuccessResponse(message: String, data: List<Map<String, Any>>? = null) =
        ResponseEntity.ok(ActionResponse(SUCCESS, message, data))

fun actionFailedResponse(message: String) =
        ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(ActionResponse(FAILED, message))

fun dataSuccessResponse(page: PageData? = null, records: RecordData? = null, data: List<Map<String, Any>>) =
        ResponseEntity.ok(DataResponse(SUCCESS, pages = page, records = records, data = data))

fun dataFailedResponse(message: String) =
        ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(DataResponse(FAILED, message))

fun dataByIdSuccessResponse(data: Map<String, Any>) = ResponseEntity.ok(DataByIdResponse(SUCCESS, data = data))

fun dataByIdFailedResponse(message: String) =
        ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(DataByIdResponse(FAILED, message))
