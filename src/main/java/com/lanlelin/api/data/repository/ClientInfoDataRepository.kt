/*
 * JPA repository giving CRUD, paging and example-based queries for ClientInfo rows keyed by UUID.
 */
package com.lanlelin.api.data.repository

import com.lanlelin.api.data.repository.model.ClientInfo
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository
import java.util.UUID

@Repository
interface ClientInfoDataRepository : JpaRepository<ClientInfo, UUID>
