/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.commons.kotlin.extension.method

fun <K, V> MutableMap<K, V>.putIfNotAbsent(pair: Pair<K, V>) {
    putIfAbsent(pair.first, pair.second)
}
