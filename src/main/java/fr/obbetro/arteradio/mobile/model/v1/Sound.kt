/*
 * Sound holds one audio item read from JSON, with @SerializedName mapping snake_case keys onto the
 * properties, and is Serializable so instances can be written with Java serialization. A
 * no-argument constructor fills every field with an empty default. migrateToV2 copies the core
 * fields into a v2 ContentEntity.
 */
package fr.obbetro.arteradio.mobile.model.v1

import com.google.gson.annotations.SerializedName

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.Media

import java.io.Serializable

data class Sound(
        var id: Int,
        var title: String,
        var subtitle: String?,
        var type: String,
        var href: String,
        @SerializedName("length_in_sec")
        var lengthInSec: Int,
        var category:String,
        @SerializedName("main_theme")
        var mainTheme:String?,
        @SerializedName("sub_theme")
        var subTheme:String,
        var quote:String,
        var summary:String,
        var excerpt:String,
        @SerializedName("image_thumbnail")
        var imageThumbnail:String,
        var imageThumbnail_square:String,
        @SerializedName("post_timestamp")
        var postTimestamp:Int,
        @SerializedName("technical_infos")
        var technicalInfos: String,
        @SerializedName("position_serie")
        var positionSerie:String?,
        @SerializedName("mp3_hifi")
        var mp3Hifi:String,
        var mp3HifiNoTracking: String,
        @SerializedName("associed_sound")
        var associedSound: List<AssociedSound>,
        @SerializedName("is_serie")
        var isInSerie:Boolean,
        var serie: SerieSummary?,
        @SerializedName("author_name")
        var authorName: String,
        var authorId: Int,
        var image: Image?,
        @SerializedName("image_thumbnail_v2")
        var imageBig: Image?,
        var currentProgress: Int,
        var downloadId: Long,
        var read: Boolean,
        var isManualAddition: Boolean,
        var associatedPlaylist: List<Sound>?,
        var preex_music: List<PreexZic>?,
        var stat_id: String?,
) : Serializable{


    // Falls back to the literal "Profils" whenever serie is null, or when its name resolves to
    // null.
    fun getSerieName() : String = serie?.name ?: "Profils"

    // Each field gets zero, 0L, an empty string, an empty list or null, except read, which starts
    // as true; isManualAddition starts as false.
    constructor(): this(0,"",null,"","",0,"","","","","","","",
        "",0,"","","","", arrayListOf()
        ,false,null,"",0,null,null
        ,0,0L, true,false,null, null, null)

    fun migrateToV2() : ContentEntity {
        val entity = ContentEntity()
        // The numeric id becomes text for both uuid and legacyId, so id 42 yields "42" in each.
        entity.uuid = id.toString()
        entity.legacyId = id.toString()
        // The hi-fi MP3 URL doubles as the legacy GUID.
        entity.legacyGuid = mp3Hifi
        entity.slug = href
        entity.title = title
        // A null subtitle becomes an empty string.
        entity.subtitle = subtitle ?: ""
        entity.description = summary
        entity.shortDescription = excerpt
        entity.durationInSeconds = lengthInSec
        // With no image, the source falls back to imageThumbnail, alt stays null, and the id
        // becomes the text "null".
        entity.mainImage = fr.obbetro.arteradio.mobile.model.v2.Image(image?.id.toString(),
                "", image?.src ?: imageThumbnail, image?.alt, null, 0, "", "fr")
        // Only the hi-fi MP3 URL is carried into the media; the other text slots stay empty.
        entity.mp3HifiMedia = Media("", "", mp3Hifi, "", null, 0, "", "fr")
        return entity
    }

}
