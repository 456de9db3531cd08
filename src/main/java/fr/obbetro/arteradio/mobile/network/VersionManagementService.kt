/*
 * Retrofit endpoint that fetches updatepolicy.json relative to the client's base URL and decodes
 * it into Versions.
 */
package fr.obbetro.arteradio.mobile.network

import fr.obbetro.arteradio.mobile.model.pojo.Versions

import retrofit2.http.GET

interface VersionManagementService {

    @GET("updatepolicy.json")
    suspend fun getVersions(): Versions

}
