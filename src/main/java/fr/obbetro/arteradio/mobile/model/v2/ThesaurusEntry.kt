/*
 * Mutable data holder for a thesaurus entry; imageResourceUrl and soundNumber may be null.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class ThesaurusEntry(
    var uuid: String,
    var label: String,
    var slug: String,
    var imageResourceUrl: String?,
    var soundNumber: Int?
)
