/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.commons.kotlin.infix

infix fun <T> Boolean.then(block: () -> T): T? = if (this) block() else null
