/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.data.jpa.provider.constant

import java.sql.Date

object Dates {
    val SQL_MIN_DATE: Date = Date.valueOf("1753-01-01")
}
