/*
 * Opens every endpoint without authentication whenever the cloud profile is not active. Since the
 * two profile conditions are opposites, exactly one of this and the cloud security configuration
 * is loaded.
 */
package com.lanlelin.api.data.config

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.context.annotation.Configuration
import org.springframework.context.annotation.Profile
import org.springframework.security.config.annotation.web.builders.HttpSecurity
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter

/**
 * The negated profile makes this the fallback, so a run with no profiles at all gets open access.
 */
@Profile("!cloud")
@Configuration
@EnableWebSecurity
class SecurityLocalConfig : WebSecurityConfigurerAdapter() {

    override fun configure(http: HttpSecurity) {
        log.info("Setup app HTTP security configuration for non-cloud profile")

        // All requests are permitted and CSRF checks are off, so POST endpoints accept calls
        // carrying no token of either kind.
        http.authorizeRequests()
                .anyRequest()
                .permitAll()
                .and()
                .csrf()
                .disable()
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(SecurityLocalConfig::class.java)
    }
}
