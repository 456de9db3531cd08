/*
 * Converts model objects, lists of them and two enums to and from single strings so Room can keep
 * them in text columns. Every object and list goes through one shared Gson instance as JSON, each
 * type having a from method that writes and a to method that reads it back. The two enums are
 * stored by constant name instead. Room matches converters by parameter and return type, so each
 * stored type needs its own pair.
 */
package fr.obbetro.arteradio.mobile.model.v2

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DataConverter {
    /**
     * One Gson instance with default settings is created per DataConverter and used by every
     * conversion below.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(value: List<String>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toStringList(value: String): List<String> {
        // The anonymous TypeToken subclass keeps the full List<String> type past erasure, so Gson
        // knows the element type; every list reader below works the same way.
        val listType = object : TypeToken<List<String>>() {}.type
        // Text that is not valid JSON makes Gson throw instead of returning a partial list.
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromHomeBlock(value: HomeBlock): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toHomeBlock(value: String): HomeBlock{
        // No generic type is involved here, so the class literal is enough for Gson to build a
        // HomeBlock.
        return gson.fromJson(value, HomeBlock::class.java)
    }

    @TypeConverter
    fun fromHomeBlockList(value: List<HomeBlock>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toHomeBlockList(value: String): List<HomeBlock>{
        val listType = object : TypeToken<List<HomeBlock>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromContentEntity(value: ContentEntity): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toContentEntity(value: String): ContentEntity{
        return gson.fromJson(value, ContentEntity::class.java)
    }

    @TypeConverter
    fun fromContentEntityList(value: List<ContentEntity>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toContentEntityList(value: String): List<ContentEntity>{
        val listType = object : TypeToken<List<ContentEntity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromContentEntityArrayList(value: ArrayList<ContentEntity>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toContentEntityArrayList(value: String): ArrayList<ContentEntity>{
        // Asking for ArrayList in the TypeToken makes Gson build an ArrayList, matching the
        // declared return type.
        val listType = object : TypeToken<ArrayList<ContentEntity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromPartner(value: Partner?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toPartner(value: String): Partner{
        return gson.fromJson(value, Partner::class.java)
    }

    @TypeConverter
    fun fromCreditList(value: List<Credit>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toCreditList(value: String): List<Credit> {
        val listType = object : TypeToken<List<Credit>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromAuthorList(value: List<Author>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toAuthorList(value: String): List<Author> {
        val listType = object : TypeToken<List<Author>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromImage(value: Image?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toImage(value: String): Image {
        return gson.fromJson(value, Image::class.java)
    }

    @TypeConverter
    fun fromMedia(value: Media?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toMedia(value: String): Media {
        return gson.fromJson(value, Media::class.java)
    }

    @TypeConverter
    fun fromPublication(value: Publication?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toPublication(value: String): Publication {
        return gson.fromJson(value, Publication::class.java)
    }

    @TypeConverter
    fun fromEpisodes(value: Episodes?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toEpisodes(value: String): Episodes {
        return gson.fromJson(value, Episodes::class.java)
    }

    @TypeConverter
    fun fromExistingMusicInfoList(value: List<ExistingMusicInfo>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toExistingMusicInfoList(value: String): List<ExistingMusicInfo> {
        val listType = object : TypeToken<List<ExistingMusicInfo>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromThesaurusEntry(value: ThesaurusEntry?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toThesaurusEntry(value: String): ThesaurusEntry {
        return gson.fromJson(value, ThesaurusEntry::class.java)
    }

    @TypeConverter
    fun fromListThesaurusEntry(value: List<ThesaurusEntry>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toListThesaurusEntry(value: String): List<ThesaurusEntry> {
        val listType = object : TypeToken<List<ThesaurusEntry>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toContentType(value: String) = enumValueOf<CONTENT_TYPE>(value)

    @TypeConverter
    fun fromContentType(value: CONTENT_TYPE) = value.name

    @TypeConverter
    fun toActualContentType(value: String) = enumValueOf<ACTUAL_CONTENT_TYPE>(value)

    @TypeConverter
    fun fromActualContentType(value: ACTUAL_CONTENT_TYPE) = value.name
}
