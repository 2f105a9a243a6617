/*
 * Stand-in for the maker's io.opengood library, which no registry here serves: only the members
 * that this project calls, written from those callers.
 */
package io.opengood.data.jpa.provider

import io.opengood.data.jpa.provider.contract.DataResult
import io.opengood.data.jpa.provider.contract.Paging
import io.opengood.data.jpa.provider.contract.Sorting
import org.springframework.data.domain.Example
import org.springframework.data.domain.PageRequest
import org.springframework.data.domain.Sort
import org.springframework.data.jpa.repository.JpaRepository

interface JpaDataProvider<T : Any, ID : Any> {
    val repository: JpaRepository<T, ID>
    val name: String
    val id: String
    val mappings: Map<String, String>

    fun idConverter(id: Any): ID
    fun filterMapper(filters: Map<String, Any>): T
    fun objectFieldMapper(row: Map<String, Any>): T
    fun rowColumnMapper(o: T): Map<String, Any>

    fun delete(id: Any): Boolean {
        val key = idConverter(id)
        return repository.existsById(key).also { if (it) repository.deleteById(key) }
    }

    fun get(filters: Map<String, Any>, paging: Paging, sorting: Sorting): DataResult {
        val example = Example.of(filterMapper(filters))
        val sort = Sort.by(sorting.params.map { Sort.Order(Sort.Direction.valueOf(it.direction.name), mappings.getValue(it.name)) })
        if (paging == Paging.EMPTY) {
            val rows = repository.findAll(example, sort)
            return DataResult(rows.map(::rowColumnMapper), DataResult.Page.EMPTY, DataResult.Records(rows.size.toLong()))
        }
        val page = repository.findAll(example, PageRequest.of(paging.index, paging.size, sort))
        return DataResult(
                page.content.map(::rowColumnMapper),
                DataResult.Page(page.number, page.size, page.totalPages),
                DataResult.Records(page.totalElements)
        )
    }

    fun getById(id: Any): Map<String, Any> =
            repository.findById(idConverter(id)).map(::rowColumnMapper).orElse(emptyMap())

    fun save(rows: List<Map<String, Any>>): List<Map<String, Any>> =
            repository.saveAll(rows.map(::objectFieldMapper)).map(::rowColumnMapper)
}
