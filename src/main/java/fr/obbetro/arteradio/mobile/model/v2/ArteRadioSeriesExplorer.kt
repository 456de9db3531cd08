/*
 * Pairs a numeric id with a mutable list of series content entries.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class ArteRadioSeriesExplorer(var id: Long, var series: MutableList<ContentEntity>)
