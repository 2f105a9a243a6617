/*
 * Starts the Spring Boot application; component scanning from this package registers the
 * configuration and controller beans.
 */
package com.lanlelin.api.data

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class ActivateDataApiApplication

fun main(args: Array<String>) {
    runApplication<ActivateDataApiApplication>(*args)
}
