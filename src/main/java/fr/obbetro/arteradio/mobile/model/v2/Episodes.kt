/*
 * Pairs a nullable ContentEntity list with a list of uuid strings; implements Serializable.
 */
package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable

data class Episodes(var firstEpisodes: List<ContentEntity>? = ArrayList(),
                    var allEpisodesUuids: List<String> = ArrayList()): Serializable {
}
