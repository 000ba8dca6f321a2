/*
 * Lists the server choices and maps a stored title or base URL back to an entry; both lookups fall
 * back to CUSTOM, so they always return a value.
 */
package com.talravio.emeapp.Utils

/**
 * The servers the debug menu offers. CUSTOM is a base URL typed in by hand; its pages are served
 * from that same base.
 */
enum class DebugServers(val title: String, val server: String, private val staticServer: String?) {
    PRODUCTION("Production", EndPoints.BASE_URL_WEB, EndPoints.BASE_URL_STATIC_PAGE),
    CUSTOM("Custom", "", null);

    /**
     * Host of the static pages, without a trailing slash, so a URL path can be appended to it.
     */
    val staticWebServer: String
        get() = (staticServer ?: EndPoints.getBaseUrl()).removeSuffix("/")

    companion object {
        fun fromTitle(title: String): DebugServers = values().firstOrNull { it.title == title } ?: CUSTOM

        /**
         * The preset whose server is the given base URL, else CUSTOM.
         */
        fun fromServer(server: String): DebugServers =
            values().firstOrNull { it != CUSTOM && it.server == server } ?: CUSTOM
    }
}
