/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.data.jpa.provider

import java.sql.Date
import java.util.UUID

val convertToUuid: (Any) -> UUID? = { it as? UUID ?: UUID.fromString(it.toString()) }

val convertFromUuid: (Any) -> Any? = { it.toString() }

val convertToString: (Any) -> String? = { it.toString() }

val convertToDate: (Any) -> Date? = { it as? Date ?: Date.valueOf(it.toString()) }

val convertFromDate: (Any) -> Any? = { it.toString() }

fun <T> nullableObjectFieldValue(name: String, values: Map<String, Any>, converter: (Any) -> T?): T? =
        values[name]?.let(converter)

fun <T : Any> objectFieldValue(name: String, values: Map<String, Any>, fallback: T, converter: (Any) -> T?): T =
        nullableObjectFieldValue(name, values, converter) ?: fallback

fun <T : Any> rowColumnValue(name: String, value: T?, fallback: T, converter: (Any) -> Any?): Pair<String, Any> =
        name to (converter(value ?: fallback) ?: fallback)
