/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.commons.kotlin.extension.property

import java.util.UUID

object Uuid

val String.Companion.empty: String get() = ""

val Uuid.empty: UUID get() = UUID(0L, 0L)
