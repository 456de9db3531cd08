/*
 * Groups a page's optional title and description with its list of home blocks.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class HomePage(
    var uuid : String,
    var title: String?,
    var description : String?,
    var homeBlocks : List<HomeBlock>
)
