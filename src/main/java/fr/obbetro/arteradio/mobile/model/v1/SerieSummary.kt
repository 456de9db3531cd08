/*
 * Holds a short v1 series reference that can be built empty or from only a tid.
 */
package fr.obbetro.arteradio.mobile.model.v1

import java.io.Serializable

data class SerieSummary (

        var id: Int,
        var tid: Int?,
        var name: String,
        var description: String,
        var url : String,
        var stat_id: String?): Serializable, SerieBase {

    constructor(): this(0, null, "", "", "", null)

    /**
     * Sets only tid; id stays 0.
     */
    constructor(tid: Int):this(0, tid, "", "", "", null)

}
