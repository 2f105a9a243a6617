/*
 * Exposes four POST endpoints under /data that delete, list, fetch by id and save records of a
 * named data type. Each handler passes its JSON request body straight to ActivateDataService and
 * returns that service's ResponseEntity unchanged. The controller holds no state and does no
 * validation, so status codes, messages and paging all come from the service. The Operation and
 * ApiResponses annotations only feed the generated OpenAPI documentation and change no request
 * handling.
 */
package com.lanlelin.api.data.controller

import com.lanlelin.api.data.service.ActivateDataService
import io.opengood.api.rest.contracts.request.DeleteDataRequest
import io.opengood.api.rest.contracts.request.GetDataByIdRequest
import io.opengood.api.rest.contracts.request.GetDataRequest
import io.opengood.api.rest.contracts.request.SaveDataRequest
import io.opengood.api.rest.contracts.response.ActionResponse
import io.opengood.api.rest.contracts.response.DataByIdResponse
import io.opengood.api.rest.contracts.response.DataResponse
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.responses.ApiResponses
import io.swagger.v3.oas.annotations.tags.Tag
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

/**
 * The class-level ApiResponses list 400, 401, 404 and 500 for every operation in the docs. Whether
 * a 401 can actually occur depends on which security configuration the active profile loads.
 */
@RestController
@RequestMapping("/data")
@Tag(name = "Activate Data API", description = "REST Data API for Activate Body and Brain")
@ApiResponses(
        ApiResponse(responseCode = "400", description = "Bad Request"),
        ApiResponse(responseCode = "401", description = "Unauthorized"),
        ApiResponse(responseCode = "404", description = "Not Found"),
        ApiResponse(responseCode = "500", description = "Internal Server Error")
)
/**
 * Spring injects the service through the constructor, and Kotlin makes it a private read-only
 * property shared by all four handlers.
 */
class DataController(
        private val activateDataService: ActivateDataService
) {
    /**
     * The description strings are raw Markdown kept flush-left so the OpenAPI UI renders their
     * headings and code fences. Indenting a line by four spaces would turn it into a preformatted
     * block.
     */
    @Operation(method = "POST",
            summary = "Deletes the specified data by unique identifier from the Activate data repository",
            description = """
# Request
            
* `Content-Type`: `application/json`
  * `name`: Name of the data object type in data repository
  * `id`: Unique identifier of a data object to delete from data
  repository

## Example

```
POST /data/get HTTP/1.1
Content-Type: application/json

{
    "name": "products",
    "id": "82a94d9f-894c-4c00-ba40-a36e8f55f842"
}
```

# Response

* `Content-Type`: `application/json`
* `Body`: Data in JSON format:
  * `state`: State of request `SUCCESS` or `FAILED`
  * `message`: Textual message providing context for response
  
## Example

```json
{
    "state": "SUCCESS",
    "message": "Data deleted"
}
```
"""
    )
    /**
     * Uses POST with a JSON body rather than DELETE, so the type name and id travel in the body. A
     * missing or unparsable body is rejected by Spring with 400 before this method runs.
     */
    @PostMapping(value = ["/delete"])
    fun delete(@RequestBody request: DeleteDataRequest): ResponseEntity<ActionResponse> {
        return activateDataService.delete(request)
    }

    /**
     * In the response example, the page count of 1 follows from 2 total records at a page size of
     * 2. The controller computes none of these figures.
     */
    @Operation(method = "POST",
            summary = "Gets the specified data from the Activate data repository",
            description = """
# Request
            
* `Content-Type`: `application/json`
* `Body`: Data in JSON format:
  * `name`: Name of the data object type in data repository
  * `filters`: Map of key/value pairs representing fields in which to
    filter data from data repository
    * `key`: Name of field in which to filter data
    * `value`: Filter value for field
  * `paging`: Pagination parameters in which to retrieve a page of data
    * `index`: Current index of page of data to retrieve
    * `size`: Number of rows of data per page to retrieve
  * `sorting`: Map of key/value pairs representing fields and direction in
    which to sort data from data repository
    * `params`: Sorting parameters in which to sort data
      * `key`: Name of field in which to sort data
      * `value`: Sort direction `ASC` or `DESC` of field

## Example

```
POST /data/get HTTP/1.1
Content-Type: application/json

{
    "name": "products",
    "filters": {
        "product_name": "Product"
    },
    "page": {
        "index": 0,
        "size": 2
    },
    "sort": {
        "params": {
            "product_name": "ASC"
        }
    }
}
```

# Response

* `Content-Type`: `application/json`
* `Body`: Data in JSON format:
  * `state`: State of request `SUCCESS` or `FAILED`
  * `pages`: Object containing information about page data
    * `state`: State of page `NONE` or `PAGINATED`
    * `index`: Current index of page of data retrieved
    * `size`: Number of rows of data in current page retrieved
    * `count`: Total number of pages in dataset
  * `records`: Object containing information about record data
    * `total`: Total number of records in dataset
  * `data`: Array containing map of key/value pairs representing row(s) of
    data retrieved from data repository
  
## Example

```json
{
    "state": "SUCCESS",
    "pages": {
        "state": "PAGINATED",
        "index": 0,
        "size": 2,
        "count": 1
    },
    "records": {
        "total": 2
    },
    "data": [
        {
            "product_id": 1,
            "name": "Product 1"
        },
        {
            "product_id": 2,
            "name": "Product 2"
        }
    ]
}
```
"""
    )
    /**
     * Reads also use POST so that the filter, paging and sort maps can be sent as a JSON body. The
     * whole GetDataRequest goes to the service without being inspected here.
     */
    @PostMapping(value = ["/get"])
    fun get(@RequestBody request: GetDataRequest): ResponseEntity<DataResponse> {
        return activateDataService.get(request)
    }

    /**
     * Unlike /get, the documented response carries a single map under data rather than an array,
     * with no page or record totals.
     */
    @Operation(method = "POST",
            summary = "Gets the specified data by unique identifier from the Activate data repository",
            description = """
# Request
            
* `Content-Type`: `application/json`
  * `name`: Name of the data object type in data repository
  * `id`: Unique identifier of a data object to retrieve from data
  repository

## Example

```
POST /data/get HTTP/1.1
Content-Type: application/json

{
    "name": "products",
    "id": "82a94d9f-894c-4c00-ba40-a36e8f55f842"
}
```

# Response

* `Content-Type`: `application/json`
* `Body`: Data in JSON format:
  * `state`: State of request `SUCCESS` or `FAILED`
  * `data`: Map of key/value pairs representing row of data retrieved from
  data repository
  
## Example

```json
{
    "state": "SUCCESS",
    "data": {
        "product_id": 1,
        "name": "Product 1"
    }
}
```
"""
    )
    /**
     * Mapped to the literal path /get/id, which is distinct from /get, so the two handlers never
     * compete for the same request.
     */
    @PostMapping(value = ["/get/id"])
    fun getById(@RequestBody request: GetDataByIdRequest): ResponseEntity<DataByIdResponse> {
        return activateDataService.getById(request)
    }

    /**
     * As described, a row is created or updated depending on whether it carries its unique
     * identifier field. The controller makes no such choice itself and leaves it to the service.
     */
    @Operation(method = "POST",
            summary = "Saves the specified data to the Activate data repository",
            description = """
# Request
            
* `Content-Type`: `application/json`
* `Body`: Data in JSON format:
  * `name`: Name of the data object type in data repository
  * `data`: Array containing map of key/value pairs representing row(s) of
    data to save to data repository

## Examples

### Create

Persists new rows of data to data repository when unique identifiers are not specified

```
POST /data/save HTTP/1.1
Content-Type: application/json

{
    "name": "products",
    "data": [
        {
            "name": "Product 1"
        },
        {
            "name": "Product 2"
        }
    ]
}
```

### Update

Updates existing rows of data in data repository when unique identifiers are specified

```
POST /data/save HTTP/1.1
Content-Type: application/json

{
    "name": "products",
    "data": [
        {
            "product_id": 1,
            "name": "Product A"
        },
        {
            "product_id": 2,
            "name": "Product B"
        }
    ]
}
```

# Response

* `Content-Type`: `application/json`
* `Body`: Data in JSON format:
  * `state`: State of request `SUCCESS` or `FAILED`
  * `message`: Textual message providing context for response
  * `data`: Array containing map of key/value pairs with generated unique
    identifier(s) representing row(s) of data saved to data repository
  
## Example

```
{
    "state": "SUCCESS",
    "message": "Data saved",
    "data": [
        {
            "product_id": 1,
            "name": "Product 1"
        },
        {
            "product_id": 2,
            "name": "Product 2"
        }
    ]
}
```
"""
    )
    /**
     * Creates and updates both arrive here. The ActionResponse, with whatever message and data it
     * carries, comes from the service unchanged.
     */
    @PostMapping(value = ["/save"])
    fun save(@RequestBody request: SaveDataRequest): ResponseEntity<ActionResponse> {
        return activateDataService.save(request)
    }
}
