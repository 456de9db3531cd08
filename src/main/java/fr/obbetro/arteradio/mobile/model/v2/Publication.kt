/*
 * Serializable, mutable holder of a single non-null first start date.
 */
package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable
import java.util.Date

data class Publication(
    var firstStartDate: Date
) : Serializable
