/*
 * Caches the home page and a classics collection in the local database and refreshes both from the
 * network. Callers observe the two LiveData fields, which come from the DAOs, while
 * refreshHomepage rewrites the tables behind them on the IO dispatcher. The home page is replaced
 * first, then the classics, so a failure after the first step leaves a new home page beside old
 * classics. Errors become notifications shown through the passed activity.
 */
package fr.obbetro.arteradio.mobile.repository

import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.database.ArteRadioDatabase
import fr.obbetro.arteradio.mobile.model.v2.Classics
import fr.obbetro.arteradio.mobile.model.v2.HomePage
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.CancellationException

class HomepageRepository(private val database: ArteRadioDatabase) {

    /**
     * Read from the DAOs once, at construction; refreshHomepage only writes the tables.
     */
    val homepage: LiveData<HomePage> = database.homepageDao.getHomepage()
    val classics: LiveData<Classics> = database.classicsDao.getClassics()

    suspend fun refreshHomepage(context: MainActivity) {

        withContext(Dispatchers.IO) {
            // This sets the level on the shared interceptor, so later requests through it are
            // logged at BODY level too.
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
            try {

                // The homepage and the classics are each fetched before the stored ones are deleted,
                // so a failed request leaves the cached ones in place.
                val homepage = ArteRadioNetwork.getServices(context).getHomePage()
                database.homepageDao.deleteAll()
                database.homepageDao.insertAll(homepage)

                // The fetched collection is wrapped in a Classics row so the DAO can store it.
                val classics = Classics()
                classics.classics =
                    ArteRadioNetwork.getServices(context).getCollectionBySlug("nos-incontournables")
                database.classicsDao.deleteAll()
                database.classicsDao.insertAll(classics)

            } catch (noConnectivityException: NoConnectivityException) {

                context.showNotification(context.resources.getString(R.string.no_network))

            } catch (versionException: VersionException) {

                context.showNotification(context.resources.getString(R.string.update_version))

            } catch (cancelException : CancelledException) {
                // Cancelled requests are silently ignored
            } catch (cancellationException : CancellationException) {
                // Cancelled requests are silently ignored
            } catch (exception: Exception) {
                // Catch clauses are matched in order, so this one only sees errors not handled
                // above, and cancellations never reach Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(exception)
                context.showNotification(context.resources.getString(R.string.retry_later))
            }
        }
    }
}
