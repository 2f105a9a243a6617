/*
 * Maps the cognivue JPA entity to nullable read-only fields: a UUID key, a client UUID, a SQL date
 * and five integer scores.
 */
package com.lanlelin.api.data.repository.model

import java.sql.Date
import java.util.UUID

import javax.persistence.Entity
import javax.persistence.Id

@Entity(name = "cognivue")
data class Cognivue(
        @Id val cognivueId: UUID? = null,
        val clientId: UUID? = null,
        val cogdate: Date? = null,
        val memory: Int? = null,
        val visual: Int? = null,
        val executive: Int? = null,
        val ProcessingSpeed: Int? = null,
        val ReactionTime: Int? = null
)
