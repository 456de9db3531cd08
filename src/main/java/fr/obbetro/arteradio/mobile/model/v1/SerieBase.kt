/*
 * Declares an empty interface with no members, serving as a shared type.
 */
package fr.obbetro.arteradio.mobile.model.v1

interface SerieBase
