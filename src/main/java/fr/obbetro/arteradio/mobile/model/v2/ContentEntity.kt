/*
 * Models one audio item or collection as a serializable record, with a no-arg constructor that
 * fills placeholder defaults. Derived values come from its own fields: a series name and position
 * read through containingCollection, a comma-joined author list, and a playable URL that prefers
 * hifi over lofi media. Episodes and related contents are paged by slicing the matching uuid list
 * and fetching each slice's details through ContentEntityGetterHelper with a MainActivity. strip
 * then removes nested entity lists from an instance.
 */
package fr.obbetro.arteradio.mobile.model.v2

import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import fr.obbetro.arteradio.mobile.ui.MainActivity
import java.io.Serializable

data class ContentEntity (
    var uuid: String,
    var slug: String,
    var title: String,
    var contentType: CONTENT_TYPE,
    var actualContentType: ACTUAL_CONTENT_TYPE,
    var subtitle: String?,
    var episodeCount: Int?,
    var seasonCount: Int?,
    var mainImage: Image?,
    var squaredImage: Image?,
    var quote: String?,
    var shortDescription: String?,
    var description: String,
    var allRelatedContentUuids: MutableList<String>,
    var firstRelatedContents: MutableList<ContentEntity>,
    var partner: Partner?,
    var productionYear: Int?,
    var credits: String?,
    var authors: List<Author>,
    var containingCollection: ContainingCollection?,
    var mp3HifiMedia: Media?,
    var mp3LofiMedia: Media?,
    var durationInSeconds: Int,
    var existingMusicInfos: MutableList<ExistingMusicInfo>,
    var thesaurusEntriesSlugs: MutableList<String>,
    var publication: Publication?,
    var acastShowId: String?,
    var currentProgress: Int,
    var downloadId: Long,
    var read: Boolean,
    var isManualAddition: Boolean,
    var associatedPlaylist: MutableList<ContentEntity>?,
    var episodeNumber: Int,
    var collectionType: String,
    var firstEpisodes: MutableList<ContentEntity>?,
    var allEpisodesUuids: MutableList<String>,
    var unread: Int = 0,
    var isComplete: Boolean,
    var legacyGuid: String?,
    var legacyId: String? // For compatibility with v1
): Serializable {

    /**
     * Builds a placeholder with empty strings, empty lists, zeros or nulls, except that read
     * starts true and acastShowId starts as a fixed value.
     */
    constructor(): this(
        uuid = "",
        slug = "",
        title = "",
        contentType = CONTENT_TYPE.SOUND,
        actualContentType = ACTUAL_CONTENT_TYPE.SOUND,
        subtitle = "",
        episodeCount  = 0,
        seasonCount  = 0,
        mainImage = null,
        squaredImage = null,
        quote  = "",
        shortDescription = "",
        description = "",
        allRelatedContentUuids = arrayListOf<String>(),
        firstRelatedContents = arrayListOf<ContentEntity>(),
        partner = null,
        productionYear = null,
        credits = "",
        authors = arrayListOf<Author>(),
        containingCollection = null,
        mp3HifiMedia = null,
        mp3LofiMedia = null,
        durationInSeconds = 0,
        existingMusicInfos = arrayListOf<ExistingMusicInfo>(),
        thesaurusEntriesSlugs = arrayListOf<String>(),
        publication = null,
        acastShowId = "profils",
        currentProgress = 0,
        downloadId = 0,
        read = true,
        isManualAddition = false,
        associatedPlaylist = arrayListOf<ContentEntity>(),
        episodeNumber = 0,
        collectionType = "",
        firstEpisodes = arrayListOf<ContentEntity>(),
        allEpisodesUuids = arrayListOf<String>(),
        unread = 0,
        isComplete = false,
        legacyGuid = null,
        legacyId = null,
    )

    fun isCollection(): Boolean {
        return this.contentType == CONTENT_TYPE.COLLECTION
    }

    fun getSerieName(): String {
        // Falls back to "Profils" when there is no containing collection or its title is null.
        return containingCollection?.title?: "Profils"
    }

    fun getSeriePosition(): Int {
        // Yields 0 when the item has no containing collection.
        return containingCollection?.realEpisodeNumber ?: 0
    }

    val authorsName: String get() {
        if (this.authors.isEmpty()) return ""
        // Joins author names with a comma and space, for example two authors A and B give "A, B".
        return this.authors.joinToString(", ") { it.name }
    }
    /**
     * Uses the hifi media URL first, then the lofi one; when both media objects are null the
     * result is an empty string rather than null.
     */
    val mediaUrl: String? get() {
        return this.mp3HifiMedia?.finalUrl
            ?: this.mp3LofiMedia.let { lofi -> if (lofi != null) lofi.finalUrl else "" }
    }

    /**
     * Clamps the requested window to the uuid list before slicing: with 10 uuids, start 12 and end
     * 5 becomes 0 until 5, and start 3 with end null becomes 3 until 10. Only the sliced uuids are
     * fetched.
     */
    suspend fun getEpisodes(mainActivity: MainActivity, start: Int?, end: Int?): List<ContentEntity> {
        if (this.allEpisodesUuids != null) {
            var realStart = start ?: 0
            if (realStart >= this.allEpisodesUuids!!.size) realStart = 0
            var realEnd = end ?: this.allEpisodesUuids!!.size
            if (realEnd >= this.allEpisodesUuids!!.size) realEnd = this.allEpisodesUuids!!.size
            return ContentEntityGetterHelper.getSoundsDetailsByUuidList(this.allEpisodesUuids!!.subList(realStart, realEnd), mainActivity)
        }
        return this.firstEpisodes ?: arrayListOf<ContentEntity>()
    }
    /**
     * Pages related contents with the same clamping as getEpisodes, applied to
     * allRelatedContentUuids.
     */
    suspend fun getRelatedContents(mainActivity: MainActivity, start: Int?, end: Int?): List<ContentEntity> {
        if (this.allRelatedContentUuids != null) {
            var realStart = start ?: 0
            if (realStart >= this.allRelatedContentUuids!!.size) realStart = 0
            var realEnd = end ?: this.allRelatedContentUuids!!.size
            if (realEnd >= this.allRelatedContentUuids!!.size) realEnd = this.allRelatedContentUuids!!.size
            return ContentEntityGetterHelper.getSoundsDetailsByUuidList(this.allRelatedContentUuids!!.subList(realStart, realEnd), mainActivity)
        }
        return this.firstRelatedContents ?: arrayListOf<ContentEntity>()
    }

    /**
     * Returns the first embedded episode, or a new placeholder from the no-arg constructor when
     * firstEpisodes is null or empty.
     */
    val firstEpisode: ContentEntity? get() {
        return if (this.firstEpisodes != null && this.firstEpisodes!!.isNotEmpty()) {
            this.firstEpisodes?.get(0)
        } else {
            ContentEntity()
        }
    }

    fun isFromV1(): Boolean {
        // Treats the item as from v1 only when its uuid equals legacyId, so a null legacyId always
        // gives false.
        return this.uuid == this.legacyId
    }

    /**
     * Clears the collection's episode list and the associated playlist, leaving both null on this
     * instance.
     */
    fun strip() {
        this.containingCollection?.episodes = null
        this.associatedPlaylist = null
    }

    fun isJustInfo(): Boolean {
        // Counts the item as info only when its description is empty.
        return this.description.isNullOrEmpty()
    }
}
