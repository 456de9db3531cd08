/*
 * Retrofit interface for the radio API: each suspend function issues one GET on a path relative to
 * the client's base URL and returns the body decoded into the model types. Query parameters come
 * from the arguments, and Retrofit drops null ones, so optional filters such as collectionUuid or
 * homeBlockContext are simply absent when null. Several lookups share an endpoint and differ only
 * in how the identifiers are passed.
 */
package fr.obbetro.arteradio.mobile.network

import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.Author
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.HomePage
import fr.obbetro.arteradio.mobile.model.v2.NetworkResult
import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry
import fr.obbetro.arteradio.mobile.model.v2.Tracklist

import okhttp3.Credentials

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ArteRadioService {


    // Get authors by pseudo
    @GET("edito/author/search")
    suspend fun getAuthors(@Query("q") queryString: String): NetworkResult<Author>



    // Get content details
    @GET("content/allByUuids")
    suspend fun getContentDetails(@Query("uuid") uuid: String): ArrayList<ContentEntity>



    /**
     * Same endpoint as getContentDetails, but Retrofit repeats uuid once per list element, e.g.
     * listOf("a", "b") gives uuid=a&uuid=b; an empty list sends no uuid at all.
     */
    @GET("content/allByUuids")
    suspend fun getContentsDetails(@Query("uuid") uuid: List<String>): ArrayList<ContentEntity>


    // Get content details
    @GET("content/allByLegacyIds")
    suspend fun getContentDetailsByLegacyId(@Query("legacyIds") legacyIds: String): ArrayList<ContentEntity>


    // get content playinfo
    @GET("tracklist/soundInfo")
    suspend fun getContentPlayInfo(
            @Query("contentUuid") contentUuid: String ,
            @Query("collectionUuid") collectionUuid: String?
    ): ContentEntity


    // Get tracklist of content
    @GET("tracklist/")
    suspend fun getTrackList(
        @Query("contentUuid") contentUuid: String,
        @Query("collectionUuid") collectionUuid: String?,
        @Query("homeBlockContext") homeblockUuid: String?
    ): Tracklist


    // Get list of themes
    @GET("edito/thesaurus/type/CATEGORIES/entries")
    suspend fun getThemes(): ArrayList<ThesaurusEntry>


    /**
     * The default argument builds an HTTP Basic header with OkHttp's Credentials.basic, "Basic "
     * followed by base64 of user:password; a caller may pass any other header value instead.
     */
    @GET("edito/home/current")
    suspend fun getHomePage(
            @Header("Authorization") authorization: String = Credentials.basic("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
    ): HomePage



    /**
     * The slug fills the path segment and Retrofit percent-encodes it, so a slash inside it stays
     * within that one segment instead of adding a path level; getSoundBySlug does the same under
     * content/sound.
     */
    @GET("content/collection/{slug}")
    suspend fun getCollectionBySlug(@Path("slug") slug: String): ContentEntity

    @GET("content/sound/{slug}")
    suspend fun getSoundBySlug(@Path("slug") slug: String): ContentEntity




    /**
     * Null arguments are left out of the query rather than sent empty.
     */
    @GET("content/search")
    suspend fun search(
        @Query("q") queryString: String,
        @Query("sort") sort: SORT_TYPE?,
        @Query("order") order: ORDER_TYPE?,
        @Query("actualContentTypes") actualContentTypes: ACTUAL_CONTENT_TYPE?,
        @Query("minDurationAsSeconds") minDurationAsSeconds: Int?,
        @Query("maxDurationAsSeconds") maxDurationAsSeconds: Int?,
        @Query("start") start: Int?,
        @Query("end") end: Int?,
        @Query("thesaurusEntriesSlugs") thesaurusEntriesSlugs: String?,
        @Query("random") random: Boolean?
    ): NetworkResult<ContentEntity>

}
