/*
 * Declares the Room database and the DAOs through which callers reach each stored table:
 * bookmarks, in-progress sounds, search history, player list, subscriptions, downloads, homepage,
 * theme and series explorers, and classics. The concrete class comes from the Room builder in
 * getDatabase, and callers share that one instance rather than building their own.
 */
package fr.obbetro.arteradio.mobile.database

import androidx.room.RoomDatabase

import fr.obbetro.arteradio.mobile.database.v2.BookmarksDAO
import fr.obbetro.arteradio.mobile.database.v2.ClassicsDao
import fr.obbetro.arteradio.mobile.database.v2.DownloadDAO
import fr.obbetro.arteradio.mobile.database.v2.HomepageDao
import fr.obbetro.arteradio.mobile.database.v2.InProgressDAO
import fr.obbetro.arteradio.mobile.database.v2.PlayerlistDAO
import fr.obbetro.arteradio.mobile.database.v2.SearchHistoryDAO
import fr.obbetro.arteradio.mobile.database.v2.SeriesExplorerDAO
import fr.obbetro.arteradio.mobile.database.v2.SubsDAO
import fr.obbetro.arteradio.mobile.database.v2.ThemesExplorerDAO

abstract class ArteRadioDatabase : RoomDatabase() {

    abstract val bookmarksDao: BookmarksDAO

    abstract val inProgressDAO: InProgressDAO

    abstract val searchHistoryDAO: SearchHistoryDAO

    abstract val playerlistDao: PlayerlistDAO

    abstract val subsDao: SubsDAO

    abstract val downloadsDao: DownloadDAO

    abstract val homepageDao: HomepageDao

    abstract fun getThemesExplorerDao(): ThemesExplorerDAO

    abstract fun getSeriesExplorerDao(): SeriesExplorerDAO

    abstract val classicsDao: ClassicsDao

    /**
     * DAOs from the v1 package, kept alongside the current ones, for bookmarks, in-progress
     * sounds, player list, subscriptions and downloads.
     */
    abstract fun getBookmarksDao_v1(): fr.obbetro.arteradio.mobile.database.v1.BookmarksDAO

    abstract fun getInProgressDAO_v1(): fr.obbetro.arteradio.mobile.database.v1.InProgressDAO

    abstract fun getPlayerlistDao_v1(): fr.obbetro.arteradio.mobile.database.v1.PlayerlistDAO

    abstract fun getSubsDao_v1(): fr.obbetro.arteradio.mobile.database.v1.SubsDAO

    abstract fun getDownloadsDao_v1(): fr.obbetro.arteradio.mobile.database.v1.DownloadDAO

}
