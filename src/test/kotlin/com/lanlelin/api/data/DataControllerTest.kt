/*
 * Tests the data endpoints end to end by posting JSON through MockMvc against the full Spring Boot
 * context, always using the client-info provider except for the unknown-name case. The helper call
 * serializes a body and posts it to /data/<path>, and save builds on it to create or update rows
 * and hand back their ids. Rows persist in one in-memory database, so later calls in a test see
 * earlier saves. Tests that count rows filter on a freshly generated gymId so that rows left by
 * other tests cannot change the totals.
 */
package com.lanlelin.api.data

import com.fasterxml.jackson.databind.ObjectMapper
import org.hamcrest.Matchers.contains
import org.hamcrest.Matchers.hasSize
import org.assertj.core.api.Assertions.assertThat
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.boot.test.system.CapturedOutput
import org.springframework.boot.test.system.OutputCaptureExtension
import org.springframework.http.MediaType
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.ResultActions
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.status
import java.util.UUID

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension::class)
class DataControllerTest(@Autowired val mockMvc: MockMvc, @Autowired val objectMapper: ObjectMapper) {

    /**
     * Returns the ResultActions unchecked so each caller chains its own status and JSON
     * expectations.
     */
    private fun call(path: String, body: Map<String, Any>): ResultActions =
            mockMvc.perform(post("/data/$path").contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body)))

    /**
     * Fails the test unless the save answers 200 with state SUCCESS, then returns one clientId per
     * row in the order the response lists them.
     */
    private fun save(vararg rows: Map<String, Any>): List<String> {
        val response = call("save", mapOf("name" to "client-info", "data" to rows.toList()))
                .andExpect(status().isOk)
                .andExpect(jsonPath("$.state").value("SUCCESS"))
                .andReturn().response.contentAsString
        return objectMapper.readTree(response)["data"].map { it["clientId"].asText() }
    }

    @Test
    fun `save creates rows with generated ids and updates a row that has its id`() {
        val gym = UUID.randomUUID().toString()
        val ids = save(mapOf("gymId" to gym, "firstName" to "Ann"), mapOf("gymId" to gym, "firstName" to "Bob"))
        // UUID.fromString throws on text that is not a UUID, so this fails the test unless every
        // returned id is a generated UUID.
        ids.forEach { UUID.fromString(it) }

        // Sending the first row's clientId makes this save an update; the date goes in as ISO text
        // and must come back in the same form.
        save(mapOf("clientId" to ids[0], "gymId" to gym, "firstName" to "Anna", "dateOfBirth" to "1990-05-01"))

        call("get/id", mapOf("name" to "client-info", "id" to ids[0]))
                .andExpect(jsonPath("$.data.firstName").value("Anna"))
                .andExpect(jsonPath("$.data.dateOfBirth").value("1990-05-01"))
        // A total of 2 rather than 3 shows that the save above replaced the row instead of adding
        // one.
        call("get", mapOf("name" to "client-info", "filters" to mapOf("gymId" to gym)))
                .andExpect(jsonPath("$.records.total").value(2))
    }

    @Test
    fun `get filters, pages and sorts`() {
        val gym = UUID.randomUUID().toString()
        // The spread operator turns the list into the array that the vararg parameter expects.
        save(*listOf("Cid", "Ada", "Bea").map { mapOf("gymId" to gym, "firstName" to it) }.toTypedArray())

        // Worked example: three rows sorted DESC give Cid, Bea, Ada, and size 2 makes 2 pages, so
        // index 1, the second page counting from zero, holds only Ada.
        call("get", mapOf(
                "name" to "client-info",
                "filters" to mapOf("gymId" to gym),
                "page" to mapOf("index" to 1, "size" to 2),
                "sort" to mapOf("params" to mapOf("firstName" to "DESC"))))
                .andExpect(status().isOk)
                .andExpect(jsonPath("$.pages.state").value("PAGINATED"))
                .andExpect(jsonPath("$.pages.index").value(1))
                .andExpect(jsonPath("$.pages.count").value(2))
                .andExpect(jsonPath("$.records.total").value(3))
                .andExpect(jsonPath("$.data", hasSize<Any>(1)))
                .andExpect(jsonPath("$.data[0].firstName").value("Ada"))

        // Without a page object the result is not paginated: pages.state is NONE and all three
        // rows come back in ascending order.
        call("get", mapOf("name" to "client-info", "filters" to mapOf("gymId" to gym), "sort" to mapOf("params" to mapOf("firstName" to "ASC"))))
                .andExpect(jsonPath("$.pages.state").value("NONE"))
                .andExpect(jsonPath("$.data[*].firstName", contains("Ada", "Bea", "Cid")))
    }

    @Test
    fun `get with an unknown sort direction fails and with no match answers empty data`() {
        // UP is neither ASC nor DESC, so the whole request fails with a 5xx and state FAILED.
        call("get", mapOf("name" to "client-info", "sort" to mapOf("params" to mapOf("firstName" to "UP"))))
                .andExpect(status().is5xxServerError)
                .andExpect(jsonPath("$.state").value("FAILED"))
        // A filter that matches no rows is still a success with an empty data list, unlike an
        // unknown id in get/id, which fails.
        call("get", mapOf("name" to "client-info", "filters" to mapOf("gymId" to UUID.randomUUID().toString())))
                .andExpect(status().isOk)
                .andExpect(jsonPath("$.state").value("SUCCESS"))
                .andExpect(jsonPath("$.data", hasSize<Any>(0)))
    }

    @Test
    fun `get by id returns the row and fails for an unknown id`() {
        // single() also asserts that exactly one id came back.
        val id = save(mapOf("email" to "ann@example.com")).single()

        call("get/id", mapOf("name" to "client-info", "id" to id))
                .andExpect(status().isOk)
                .andExpect(jsonPath("$.data.clientId").value(id))
                .andExpect(jsonPath("$.data.email").value("ann@example.com"))
        call("get/id", mapOf("name" to "client-info", "id" to UUID.randomUUID().toString()))
                .andExpect(jsonPath("$.state").value("FAILED"))
    }

    @Test
    fun `delete removes the row and fails when it is gone`() {
        val id = save(mapOf("firstName" to "Gone")).single()

        call("delete", mapOf("name" to "client-info", "id" to id))
                .andExpect(status().isOk)
                .andExpect(jsonPath("$.message").value("Data deleted"))
        // Once the row is deleted, both a lookup and a second delete of the same id report FAILED.
        call("get/id", mapOf("name" to "client-info", "id" to id)).andExpect(jsonPath("$.state").value("FAILED"))
        call("delete", mapOf("name" to "client-info", "id" to id)).andExpect(jsonPath("$.state").value("FAILED"))
    }

    @Test
    fun `an unknown provider name fails`() {
        // The failure message names the requested provider.
        call("get", mapOf("name" to "products"))
                .andExpect(status().is5xxServerError)
                .andExpect(jsonPath("$.state").value("FAILED"))
                .andExpect(jsonPath("$.message").value("Unable to get data for provider: products"))
    }

    @Test
    fun `startup logs the datasource and the OpenAPI docs list the endpoints`(output: CapturedOutput) {
        // The captured console output must include the startup log lines naming the data source
        // and its in-memory H2 URL.
        assertThat(output).contains("Loaded data source: activate-data", "Loaded data source URL: jdbc:h2:mem:activate-data")
        // The generated OpenAPI document must list POST operations for the save and get-by-id
        // endpoints.
        mockMvc.perform(get("/v3/api-docs"))
                .andExpect(status().isOk)
                .andExpect(jsonPath("$.paths['/data/save'].post").exists())
                .andExpect(jsonPath("$.paths['/data/get/id'].post").exists())
    }
}
