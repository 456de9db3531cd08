/*
 * Holds a track's credit and reference strings plus a usage duration in seconds; no field has a
 * default, so callers must supply every one.
 */
package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable

data class ExistingMusicInfo(
    var uuid: String,
    var isrcCode: String,
    var title: String,
    var performedBy: String,
    var composedBy: String,
    var lyricsWrittenBy: String,
    var producedBy: String,
    var durationOfUseInSeconds: Int,
    var commercialReference: String,
    var commercialBarcode: String,
) : Serializable {
}
