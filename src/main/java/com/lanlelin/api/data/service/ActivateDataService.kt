/*
 * Sends delete, get, get-by-id and save requests to the JPA data provider whose name matches the
 * request name, and wraps each outcome in a REST response entity. Each public method first finds
 * its provider through getProvider, then calls one provider operation and maps the result to a
 * success or failure response. Any Exception, including an unknown provider name, is caught inside
 * the method, logged with the provider name and turned into a failure response. The injected
 * provider list is the only state, and it is read but never changed.
 */
package com.lanlelin.api.data.service

import com.lanlelin.api.data.constant.Messages.Companion.DATA_DELETED
import com.lanlelin.api.data.constant.Messages.Companion.DATA_PROVIDER_NOT_FOUND
import com.lanlelin.api.data.constant.Messages.Companion.DATA_SAVED
import com.lanlelin.api.data.constant.Messages.Companion.DATA_UNABLE_TO_DELETE
import com.lanlelin.api.data.constant.Messages.Companion.DATA_UNABLE_TO_GET
import com.lanlelin.api.data.constant.Messages.Companion.DATA_UNABLE_TO_SAVE
import com.lanlelin.api.data.util.FormatUtil.Companion.formatLogMessage

import io.opengood.api.rest.contracts.actionFailedResponse
import io.opengood.api.rest.contracts.actionSuccessResponse
import io.opengood.api.rest.contracts.dataByIdFailedResponse
import io.opengood.api.rest.contracts.dataByIdSuccessResponse
import io.opengood.api.rest.contracts.dataFailedResponse
import io.opengood.api.rest.contracts.dataSuccessResponse
import io.opengood.api.rest.contracts.page.PageData
import io.opengood.api.rest.contracts.page.PageRequest
import io.opengood.api.rest.contracts.page.PageState
import io.opengood.api.rest.contracts.record.RecordData
import io.opengood.api.rest.contracts.request.DeleteDataRequest
import io.opengood.api.rest.contracts.request.GetDataByIdRequest
import io.opengood.api.rest.contracts.request.GetDataRequest
import io.opengood.api.rest.contracts.request.SaveDataRequest
import io.opengood.api.rest.contracts.response.ActionResponse
import io.opengood.api.rest.contracts.response.DataByIdResponse
import io.opengood.api.rest.contracts.response.DataResponse
import io.opengood.api.rest.contracts.sort.SortRequest
import io.opengood.commons.kotlin.infix.then
import io.opengood.data.jpa.provider.JpaDataProvider
import io.opengood.data.jpa.provider.contract.DataResult
import io.opengood.data.jpa.provider.contract.Paging
import io.opengood.data.jpa.provider.contract.Sorting
import io.opengood.data.jpa.provider.contract.SortingDirection
import io.opengood.data.jpa.provider.contract.SortingParameter

import org.slf4j.LoggerFactory
import org.springframework.http.ResponseEntity
import org.springframework.stereotype.Service

@Service
class ActivateDataService(
        private val providers: List<JpaDataProvider<*, *>>
) {
    companion object {
        private val log = LoggerFactory.getLogger(ActivateDataService::class.java)
    }

    /**
     * Succeeds only when the provider reports true. A false result gives a failure response
     * without logging, while a thrown exception is also logged.
     */
    fun delete(request: DeleteDataRequest): ResponseEntity<ActionResponse> =
            try {
                val provider = getProvider(request.name)

                if (provider.delete(request.id)) {
                    actionSuccessResponse(message = DATA_DELETED)
                } else {
                    actionFailedResponse(message = formatLogMessage(DATA_UNABLE_TO_DELETE, request.name))
                }
            } catch (exception: Exception) {
                log.error(formatLogMessage(DATA_UNABLE_TO_DELETE, request.name), exception)
                actionFailedResponse(message = formatLogMessage(DATA_UNABLE_TO_DELETE, request.name))
            }

    fun get(request: GetDataRequest): ResponseEntity<DataResponse> =
            try {
                // Paging is built from the request's index and size only when a page was given;
                // otherwise Paging.EMPTY is passed on. Sorting below uses the same fallback
                // pattern.
                val paging = (request.page != PageRequest.EMPTY).then {
                    Paging(request.page.index, request.page.size)
                } ?: Paging.EMPTY

                // each requested sort parameter becomes a sorting parameter with the same direction name
                val sorting = (request.sort != SortRequest.EMPTY).then {
                    Sorting(request.sort.params.map {
                        // If a value's string form names no SortingDirection constant, valueOf
                        // throws, and the catch below turns that into a failure response.
                        SortingParameter(it.key, SortingDirection.valueOf(it.value.toString()))
                    })
                } ?: Sorting.EMPTY

                val provider = getProvider(request.name)

                val result = provider.get(request.filters, paging, sorting)

                // Page and record metadata are sent only with a non-empty result. An empty result
                // is still a success, but it carries only an empty data list.
                when (result.data.isNotEmpty()) {
                    true -> dataSuccessResponse(
                            page = PageData(
                                    state = (result.pages != DataResult.Page.EMPTY).then { PageState.PAGINATED } ?: PageState.NONE,
                                    index = result.pages.index,
                                    size = result.pages.size,
                                    pages = result.pages.count
                            ),
                            records = RecordData(
                                    total = result.records.total
                            ),
                            data = result.data
                    )
                    else -> dataSuccessResponse(data = emptyList())
                }
            } catch (exception: Exception) {
                log.error(formatLogMessage(DATA_UNABLE_TO_GET, request.name), exception)
                dataFailedResponse(formatLogMessage(DATA_UNABLE_TO_GET, request.name))
            }

    fun getById(request: GetDataByIdRequest): ResponseEntity<DataByIdResponse> =
            try {
                val provider = getProvider(request.name)
                val result = provider.getById(request.id)

                // Unlike get, an empty lookup result counts as a failure, though it is not logged.
                if (result.isNotEmpty()) {
                    dataByIdSuccessResponse(data = result)
                } else {
                    dataByIdFailedResponse(formatLogMessage(DATA_UNABLE_TO_GET, request.name))
                }
            } catch (exception: Exception) {
                log.error(formatLogMessage(DATA_UNABLE_TO_GET, request.name), exception)
                dataByIdFailedResponse(formatLogMessage(DATA_UNABLE_TO_GET, request.name))
            }

    fun save(request: SaveDataRequest): ResponseEntity<ActionResponse> =
            try {
                val provider = getProvider(request.name)

                when (val results = provider.save(request.data)) {
                    // The when branch matches by list equality, so any empty save result, whatever
                    // its element type, selects the failure response.
                    emptyList<Any>() -> actionFailedResponse(formatLogMessage(DATA_UNABLE_TO_SAVE, request.name))
                    else -> actionSuccessResponse(message = DATA_SAVED, data = results)
                }
            } catch (exception: Exception) {
                log.error(formatLogMessage(DATA_UNABLE_TO_SAVE, request.name), exception)
                actionFailedResponse(message = formatLogMessage(DATA_UNABLE_TO_SAVE, request.name))
            }

    /**
     * Picks the first provider whose name equals the given name, so with duplicate names the
     * earlier entry in the injected list wins. No match throws, and each caller's catch turns that
     * into a failure response.
     */
    private fun getProvider(name: String) =
            providers.firstOrNull { it.name == name }
                    ?: throw RuntimeException(formatLogMessage(DATA_PROVIDER_NOT_FOUND, name))
}
