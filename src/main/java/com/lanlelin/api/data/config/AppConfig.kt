/*
 * Registers one CORS mapping that covers every request path through Spring MVC's configurer hook,
 * logging a line when Spring applies it.
 */
package com.lanlelin.api.data.config

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.context.annotation.Configuration
import org.springframework.web.servlet.config.annotation.CorsRegistry
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer

@Configuration
class AppConfig : WebMvcConfigurer {
    override fun addCorsMappings(registry: CorsRegistry) {
        log.info("Setup app CORS configuration")
        // The mapping keeps CorsRegistry defaults, which allow any origin and the GET, HEAD and
        // POST methods.
        registry.addMapping("/**")
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(AppConfig::class.java)
    }
}
