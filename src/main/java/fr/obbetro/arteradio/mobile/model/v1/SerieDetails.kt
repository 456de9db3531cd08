/*
 * Holds a v1 series record, with Gson mappings for the episode list and author name, and turns it
 * into a v2 ContentEntity for code that works with the newer model.
 */
package fr.obbetro.arteradio.mobile.model.v1

import com.google.gson.annotations.SerializedName

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

import java.io.Serializable

data class SerieDetails(

        var id : Int,
        var tid: Int,

        var nouveau: Boolean,
        var title: String,

        var name: String,

        var description: String,
        var shortDescription: String,
        var nbEpisode: Int,
        var totalDuration: Int,
        var image: Image?,
        var summary: String,
        var shortSummary: String,
        var type: String,

        var count: Int,
        var totalLength: Int,
        @SerializedName("episode") var episode: List<Sound>,

        @SerializedName("author_name") var authorName: String,
        var unread: Int,
        var isComplete: Boolean,
        var stat_id: String?): Serializable, SerieBase {

    /**
     * Default record: no image or stat id, episode counts and lengths set to 1, marked complete.
     */
    constructor(): this(0,0,false, "",
            "","",
            "",1,1,null, "","",
            "",1,1, emptyList(), "",0,true, null)


    fun migrateToV2(): ContentEntity {
        return ContentEntity().apply {
            // The v2 uuid and both legacy ids all take the tid, not id.
            uuid = tid.toString()
            legacyId = tid.toString()
            legacyGuid = tid.toString()
            title = this@SerieDetails.title
            // The v2 descriptions come from summary and shortSummary, not from the description
            // fields.
            description= this@SerieDetails.summary
            shortDescription = this@SerieDetails.shortSummary
            // With no image, src falls back to an empty string and alt to null.
            mainImage = fr.obbetro.arteradio.mobile.model.v2.Image(image?.id.toString(), "", image?.src ?: "", image?.alt, null, 0, "", "fr")
            episodeCount = count
        }
    }

}
