/*
 * Mutable profession record; all seven fields are non-null, and level is the only Int.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class Profession (
        var uuid: String,
        var type: String, // Activity Type
        var level: Int,
        var label: String,
        var path: String,
        var thesaurusUuid: String,
        var slug: String
)
