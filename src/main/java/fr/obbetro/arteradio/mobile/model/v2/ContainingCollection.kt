/*
 * Describes a collection with titles, descriptions, images, its type and optional episodes. Its
 * episodeNumber is stored zero-based, so a stored 0 gives a realEpisodeNumber of 1.
 */
package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable

data class ContainingCollection(
        var uuid: String,
        var slug: String,
        var title: String,
        var subtitle: String,
        var episodeNumber: Int,
        var shortDescription: String,
        var description: String,
        var acastShowId: String?,
        var mainImage: Image?,
        var squaredImage: Image?,
        var collectionType: COLLECTION_TYPE,
        var episodes: Episodes?
) : Serializable {

    /**
     * Defaults all text to empty, including acastShowId, which gets empty text rather than null.
     * It also sets images and episodes to null and the type to SERIE.
     */
    constructor() : this("","", "", "", 0, "", "", "", null, null, COLLECTION_TYPE.SERIE, null)

    // One-based episode number for display
    val realEpisodeNumber: Int
        get() = episodeNumber + 1


}
