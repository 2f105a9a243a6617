/*
 * Secures the API with Azure AD bearer-token validation when the cloud profile is active,
 * requiring an authenticated caller on every request. Method-level @PreAuthorize and
 * @PostAuthorize checks are switched on as well.
 */
package com.lanlelin.api.data.config

import com.azure.spring.aad.webapi.AADResourceServerWebSecurityConfigurerAdapter
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.context.annotation.Configuration
import org.springframework.context.annotation.Profile
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity
import org.springframework.security.config.annotation.web.builders.HttpSecurity
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity

@Profile("cloud")
@Configuration
@EnableWebSecurity
@EnableGlobalMethodSecurity(prePostEnabled = true)
class SecurityCloudConfig : AADResourceServerWebSecurityConfigurerAdapter() {

    override fun configure(http: HttpSecurity) {
        log.info("Setup app HTTP security configuration for cloud profile")
        // The Azure AD resource-server setup must run first so that token validation is in place
        // before the rules below are added to the same HttpSecurity.
        super.configure(http)

        // Any request without a valid token is refused. CSRF protection is turned off, so POST
        // calls need no CSRF token.
        http.authorizeRequests()
                .anyRequest()
                .authenticated()
                .and()
                .csrf()
                .disable()
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(SecurityCloudConfig::class.java)
    }
}
