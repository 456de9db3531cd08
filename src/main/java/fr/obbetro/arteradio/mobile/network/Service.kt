package fr.obbetro.arteradio.mobile.network

val BASE_SITE_URL ="https://site.example"

val BASE_host="api.example"
/**
 * The trailing slash lets relative endpoint paths resolve under /api/.
 */
val BASE_URL = "https://$BASE_host/api/"
val CDN_URL = "https://cdn.example/permanent/radio/sites/default/files/sons/"
