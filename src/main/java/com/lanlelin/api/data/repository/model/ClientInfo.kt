/*
 * Maps the client_info JPA entity to nullable read-only fields: a UUID key, a SQL date of birth
 * and the client's contact, profile and note strings.
 */
package com.lanlelin.api.data.repository.model

import java.sql.Date
import java.util.UUID

import javax.persistence.Entity
import javax.persistence.Id

@Entity(name = "client_info")
data class ClientInfo(
        @Id val clientId: UUID? = null,
        val gymId: String? = null,
        val email: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val gender: String? = null,
        val dateOfBirth: Date? = null,
        val street: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zipCode: String? = null,
        val cellPhone: String? = null,
        val facebook: String? = null,
        val twitter: String? = null,
        val linkedin: String? = null,
        val instagram: String? = null,
        val employer: String? = null,
        val jobType: String? = null,
        val activeSedentary: String? = null,
        val heardAboutUs: String? = null,
        val medical: String? = null,
        val notes: String? = null
)
