/*
 * Describes one home page block, with an optional single content, an optional content list, a type
 * and a title.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class HomeBlock (
    var uuid: String,
    var content : ContentEntity?,
    var contents: List<ContentEntity>?,
    var type : HomeBlockType,
    var title : String
)
