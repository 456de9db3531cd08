/*
 * Room type converters that store Sound, Image, SerieDetails, lists of these and lists of strings
 * as JSON text columns, using Gson in both directions. Each from/to pair is symmetric: text
 * written by fromX is read back by toX. Every call builds its own Gson, so the converter keeps no
 * state between calls. Image comes from the v2 model package, while the other types resolve in
 * this package.
 */
package fr.obbetro.arteradio.mobile.model.v1

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.obbetro.arteradio.mobile.model.v2.Image

class DataConverter  {
    @TypeConverter
    fun fromSound(value: Sound?): String {
        val gson = Gson()
        // The anonymous TypeToken subclass captures the full generic type at runtime. This matters
        // most for the list converters below, where without it Gson would deserialize the elements
        // as generic maps rather than Sound or SerieDetails.
        val type = object : TypeToken<Sound>() {

        }.type
        return gson.toJson(value, type)
    }
    @TypeConverter
    fun toSound(value: String): Sound {
        val gson = Gson()
        val type = object : TypeToken<Sound>() {

        }.type
        return gson.fromJson(value, type)
    }
    @TypeConverter
    fun fromImage(value: Image?): String {
        val gson = Gson()
        return gson.toJson(value)
    }
    @TypeConverter
    fun toImage(value: String): Image {
        val gson = Gson()
        return gson.fromJson(value, Image::class.java)

    }
    @TypeConverter
    fun fromSerieDetails(value: SerieDetails): String {
        val gson = Gson()
        val type = object : TypeToken<SerieDetails>() {

        }.type
        return gson.toJson(value, type)
    }
    @TypeConverter
    fun toSerieDetails(value: String): SerieDetails {
        val gson = Gson()
        val type = object : TypeToken<SerieDetails>() {

        }.type
        return gson.fromJson(value, type)
    }
    /**
     * Room matches converters by their declared type, so List<Sound> and ArrayList<Sound> each
     * need their own pair even though both write the same JSON array.
     */
    @TypeConverter
    fun fromSoundList(value: List<Sound>): String {
        val gson = Gson()
        val type = object : TypeToken<List<Sound>>() {

        }.type
        return gson.toJson(value, type)
    }
    @TypeConverter
    fun toSoundList(value: String): List<Sound> {
        val gson = Gson()
        val type = object : TypeToken<List<Sound>>() {

        }.type
        return gson.fromJson(value, type)
    }
    @TypeConverter
    fun fromSoundArrayList(value: ArrayList<Sound>): String {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Sound>>() {

        }.type
        return gson.toJson(value, type)
    }
    @TypeConverter
    fun toSoundArrayList(value: String): ArrayList<Sound> {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Sound>>() {

        }.type
        return gson.fromJson(value, type)
    }
    @TypeConverter
    fun fromSerieExplorerList(value: List<SerieDetails>): String {
        val gson = Gson()
        val type = object : TypeToken<List<SerieDetails>>() {

        }.type
        return gson.toJson(value, type)
    }
    @TypeConverter
    fun toSerieExplorerList(value: String): List<SerieDetails> {
        val gson = Gson()
        val type = object : TypeToken<List<SerieDetails>>() {

        }.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromWordList(value: List<String>): String {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {
        }.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toWordList(value: String): List<String> {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {
        }.type
        return gson.fromJson(value, type)
    }
}
