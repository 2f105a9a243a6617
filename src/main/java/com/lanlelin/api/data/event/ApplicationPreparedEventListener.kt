/*
 * Logs the data source name, URL and username at debug level once Spring Boot reports the
 * application context as prepared. The values are read from the context's environment.
 */
package com.lanlelin.api.data.event

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.boot.context.event.ApplicationPreparedEvent
import org.springframework.context.ApplicationListener
import org.springframework.stereotype.Component

@Component
class ApplicationPreparedEventListener : ApplicationListener<ApplicationPreparedEvent> {

    override fun onApplicationEvent(event: ApplicationPreparedEvent) {
        val environment = event.applicationContext.environment
        log.debug("Loaded data source: ${environment.getProperty("spring.datasource.name")}")
        log.debug("Loaded data source URL: ${environment.getProperty("spring.datasource.url")}")
        log.debug("Loaded data source user: ${environment.getProperty("spring.datasource.username")}")
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ApplicationPreparedEventListener::class.java)
    }
}
