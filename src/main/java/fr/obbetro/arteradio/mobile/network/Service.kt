package fr.obbetro.arteradio.mobile.network

/**
 * The system property api.server (e.g. http://127.0.0.1:8080) points the API, the update policy
 * and the site at another server, such as the stub in stubs/api. Without it these are the
 * defaults.
 */
private val API_SERVER: String? = System.getProperty("api.server")?.trimEnd('/')

val BASE_SITE_URL = API_SERVER ?: "https://site.example"

val BASE_HOST = API_SERVER?.let { java.net.URI(it).host } ?: "api.example"
/**
 * The trailing slash lets relative endpoint paths resolve under /api/.
 */
val BASE_URL = if (API_SERVER != null) "$API_SERVER/api/" else "https://$BASE_HOST/api/"
val CDN_URL = "https://cdn.example/permanent/radio/sites/default/files/sons/"

/**
 * Where updatepolicy.json is read.
 */
val VERSION_URL = "$BASE_SITE_URL/"
