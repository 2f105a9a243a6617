/*
 * Converts ClientInfo records to and from plain string-keyed maps for a JPA data provider. Filter
 * maps become a ClientInfo whose every property may be null. Row maps become a ClientInfo with
 * defaults for its five required properties. A ClientInfo becomes a column map through
 * rowColumnMapper. The name, id and mappings properties describe the resource and its 22 field
 * names, and these names must stay the same in all three mappers. Adding a ClientInfo property
 * therefore means adding a line to each mapper and to mappings.
 */
package com.lanlelin.api.data.provider

import com.lanlelin.api.data.repository.ClientInfoDataRepository
import com.lanlelin.api.data.repository.model.ClientInfo
import io.opengood.commons.kotlin.extension.method.putIfNotAbsent
import io.opengood.commons.kotlin.extension.property.Uuid
import io.opengood.commons.kotlin.extension.property.empty
import io.opengood.data.jpa.provider.JpaDataProvider
import io.opengood.data.jpa.provider.constant.Dates
import io.opengood.data.jpa.provider.convertFromDate
import io.opengood.data.jpa.provider.convertFromUuid
import io.opengood.data.jpa.provider.convertToDate
import io.opengood.data.jpa.provider.convertToString
import io.opengood.data.jpa.provider.convertToUuid
import io.opengood.data.jpa.provider.nullableObjectFieldValue
import io.opengood.data.jpa.provider.objectFieldValue
import io.opengood.data.jpa.provider.rowColumnValue
import org.springframework.stereotype.Component
import java.util.UUID

@Component
class ClientInfoDataProvider(
    override val repository: ClientInfoDataRepository
) : JpaDataProvider<ClientInfo, UUID> {

    /**
     * The !! turns a null result from convertToUuid into a NullPointerException, so callers get a
     * UUID or an exception, never null.
     */
    override fun idConverter(id: Any): UUID = convertToUuid(id)!!

    /**
     * All 22 fields, clientId included, use nullableObjectFieldValue with no default, unlike
     * objectFieldMapper. The arguments are positional, so they must follow ClientInfo's
     * constructor order. Swapping two String fields here would compile and silently mix up the
     * filters.
     */
    override fun filterMapper(filters: Map<String, Any>): ClientInfo =
        ClientInfo(
            nullableObjectFieldValue("clientId", filters, convertToUuid),
            nullableObjectFieldValue("gymId", filters, convertToString),
            nullableObjectFieldValue("email", filters, convertToString),
            nullableObjectFieldValue("firstName", filters, convertToString),
            nullableObjectFieldValue("lastName", filters, convertToString),
            nullableObjectFieldValue("gender", filters, convertToString),
            nullableObjectFieldValue("dateOfBirth", filters, convertToDate),
            nullableObjectFieldValue("street", filters, convertToString),
            nullableObjectFieldValue("city", filters, convertToString),
            nullableObjectFieldValue("state", filters, convertToString),
            nullableObjectFieldValue("zipCode", filters, convertToString),
            nullableObjectFieldValue("cellPhone", filters, convertToString),
            nullableObjectFieldValue("facebook", filters, convertToString),
            nullableObjectFieldValue("twitter", filters, convertToString),
            nullableObjectFieldValue("linkedin", filters, convertToString),
            nullableObjectFieldValue("instagram", filters, convertToString),
            nullableObjectFieldValue("employer", filters, convertToString),
            nullableObjectFieldValue("jobType", filters, convertToString),
            nullableObjectFieldValue("activeSedentary", filters, convertToString),
            nullableObjectFieldValue("heardAboutUs", filters, convertToString),
            nullableObjectFieldValue("medical", filters, convertToString),
            nullableObjectFieldValue("notes", filters, convertToString)
        )

    /**
     * The first five fields get non-null fallbacks, a random UUID or String.empty, and the other
     * 17 stay nullable. Kotlin evaluates UUID.randomUUID() before objectFieldValue runs, so a new
     * UUID is created on every call, even when the row holds a clientId. The positional order must
     * match the ClientInfo constructor, as in filterMapper.
     */
    override fun objectFieldMapper(row: Map<String, Any>): ClientInfo =
        ClientInfo(
            objectFieldValue("clientId", row, UUID.randomUUID(), convertToUuid),
            objectFieldValue("gymId", row, String.empty, convertToString),
            objectFieldValue("email", row, String.empty, convertToString),
            objectFieldValue("firstName", row, String.empty, convertToString),
            objectFieldValue("lastName", row, String.empty, convertToString),
            nullableObjectFieldValue("gender", row, convertToString),
            nullableObjectFieldValue("dateOfBirth", row, convertToDate),
            nullableObjectFieldValue("street", row, convertToString),
            nullableObjectFieldValue("city", row, convertToString),
            nullableObjectFieldValue("state", row, convertToString),
            nullableObjectFieldValue("zipCode", row, convertToString),
            nullableObjectFieldValue("cellPhone", row, convertToString),
            nullableObjectFieldValue("facebook", row, convertToString),
            nullableObjectFieldValue("twitter", row, convertToString),
            nullableObjectFieldValue("linkedin", row, convertToString),
            nullableObjectFieldValue("instagram", row, convertToString),
            nullableObjectFieldValue("employer", row, convertToString),
            nullableObjectFieldValue("jobType", row, convertToString),
            nullableObjectFieldValue("activeSedentary", row, convertToString),
            nullableObjectFieldValue("heardAboutUs", row, convertToString),
            nullableObjectFieldValue("medical", row, convertToString),
            nullableObjectFieldValue("notes", row, convertToString)
        )

    /**
     * Every property passes through rowColumnValue with a fallback value and its converter, and
     * the result goes through putIfNotAbsent. mutableMapOf keeps insertion order, so columns come
     * out in the order written here.
     */
    override fun rowColumnMapper(o: ClientInfo): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            // clientId is written with convertFromUuid and a Uuid.empty fallback. These match the
            // UUID type that idConverter produces.
            putIfNotAbsent(rowColumnValue("clientId", o.clientId, Uuid.empty, convertFromUuid))
            putIfNotAbsent(rowColumnValue("gymId", o.gymId, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("email", o.email, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("firstName", o.firstName, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("lastName", o.lastName, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("gender", o.gender, String.empty, convertToString))
            // dateOfBirth is the only column with a date fallback, Dates.SQL_MIN_DATE, and
            // convertFromDate. A change to the date type must update this line together with
            // convertToDate in both mappers above.
            putIfNotAbsent(rowColumnValue("dateOfBirth", o.dateOfBirth, Dates.SQL_MIN_DATE, convertFromDate))
            putIfNotAbsent(rowColumnValue("street", o.street, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("city", o.city, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("state", o.state, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("zipCode", o.zipCode, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("cellPhone", o.cellPhone, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("facebook", o.facebook, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("twitter", o.twitter, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("linkedin", o.linkedin, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("instagram", o.instagram, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("employer", o.employer, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("jobType", o.jobType, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("activeSedentary", o.activeSedentary, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("heardAboutUs", o.heardAboutUs, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("medical", o.medical, String.empty, convertToString))
            putIfNotAbsent(rowColumnValue("notes", o.notes, String.empty, convertToString))
        }

    /**
     * Fixed identifier that this provider reports for the client-info resource.
     */
    override val name: String = "client-info"

    /**
     * Names the key field "clientId". This is the same key that every mapper and mappings use for
     * the UUID that idConverter returns.
     */
    override val id: String = "clientId"

    /**
     * Maps each of the 22 field names to itself. Each key is also written by rowColumnMapper, so
     * renaming a field means changing both sides here as well as the mapper strings.
     */
    override val mappings: Map<String, String> =
        mapOf(
            "clientId" to "clientId",
            "gymId" to "gymId",
            "email" to "email",
            "firstName" to "firstName",
            "lastName" to "lastName",
            "gender" to "gender",
            "dateOfBirth" to "dateOfBirth",
            "street" to "street",
            "city" to "city",
            "state" to "state",
            "zipCode" to "zipCode",
            "cellPhone" to "cellPhone",
            "facebook" to "facebook",
            "twitter" to "twitter",
            "linkedin" to "linkedin",
            "instagram" to "instagram",
            "employer" to "employer",
            "jobType" to "jobType",
            "activeSedentary" to "activeSedentary",
            "heardAboutUs" to "heardAboutUs",
            "medical" to "medical",
            "notes" to "notes"
        )
}
