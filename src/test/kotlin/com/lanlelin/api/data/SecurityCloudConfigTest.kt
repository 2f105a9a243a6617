/*
 * Starts the full context with the cloud profile active and checks that a POST to the data
 * endpoint is refused with 401 when no caller is signed in.
 */
package com.lanlelin.api.data

import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.MediaType
import org.springframework.test.context.ActiveProfiles
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.status

@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("cloud")
class SecurityCloudConfigTest(@Autowired val mockMvc: MockMvc) {

    @Test
    fun `cloud profile refuses a caller that is not signed in`() {
        // The body is a well-formed get request, so the missing sign-in is the only thing the
        // request lacks.
        mockMvc.perform(post("/data/get").contentType(MediaType.APPLICATION_JSON).content("""{"name":"client-info"}"""))
                .andExpect(status().isUnauthorized)
    }
}
