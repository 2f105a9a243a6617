/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.data.jpa.provider.contract

data class DataResult(val data: List<Map<String, Any>>, val pages: Page, val records: Records) {
    data class Page(val index: Int, val size: Int, val count: Int) {
        companion object {
            val EMPTY = Page(0, 0, 0)
        }
    }

    data class Records(val total: Long)
}

data class Paging(val index: Int, val size: Int) {
    companion object {
        val EMPTY = Paging(0, 0)
    }
}

enum class SortingDirection { ASC, DESC }

data class SortingParameter(val name: String, val direction: SortingDirection)

data class Sorting(val params: List<SortingParameter>) {
    companion object {
        val EMPTY = Sorting(emptyList())
    }
}
