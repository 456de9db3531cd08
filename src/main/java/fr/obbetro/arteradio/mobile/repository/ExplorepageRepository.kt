package fr.obbetro.arteradio.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.database.ArteRadioDatabase
import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.ArteRadioSeriesExplorer
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerSeries
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerThemes
import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.ui.MainActivity

import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The repository of the explore page data. It handles the requests and transformations to
 * store them in the local database.
 *
 * @property database the database that caches the data
 * @property themes the themes object observed from the database
 * @property seriesExplorer the series object observed from the database
 */
class ExplorepageRepository(private val database: ArteRadioDatabase) {

    /**
     * Emits null while no row is stored; the null passes through the map unchanged.
     */
    val themes: LiveData<DatabaseExplorerThemes?> =
            Transformations.map(database.getThemesExplorerDao().getThemes()) { it?.asDomainModel() }
    val seriesExplorer: LiveData<ArteRadioSeriesExplorer?> =
            Transformations.map(database.getSeriesExplorerDao().getSeriesExplorer()) { it?.asDomainModel() }

    /**
     * A method to refresh themes in database. It is launched on Dispatchers.IO.
     * @param context the context to use for elements that depend on the activity
     */
    suspend fun refreshThemes(context: MainActivity) {
        withContext(Dispatchers.IO) {
            // The level is set on the shared interceptor, so it applies to every request made
            // through ArteRadioNetwork.
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
            try {
                var themes: DatabaseExplorerThemes
                val themesList = ArteRadioNetwork.getServices(context).getThemes()
                for (theme in themesList) {
                    // Counts are filled in before the list is stored, one request per theme. A
                    // failed count is only recorded, so its theme keeps its previous soundNumber
                    // and the refresh goes on.
                    getThemeSoundNumber(theme, context)
                }
                // The old row is deleted only after every request has returned, so a network
                // failure leaves the cached themes in place.
                database.getThemesExplorerDao().deleteAll()
                themes = DatabaseExplorerThemes()
                // The id is fixed at 0, so the table only ever holds this one row.
                themes.id = 0
                themes.themes = themesList
                database.getThemesExplorerDao().insertAll(themes)
            }
            catch (e: NoConnectivityException) {
                context.showNotification(context.resources.getString(R.string.no_network))
            }
            catch (e: VersionException) {
                context.showNotification(context.resources.getString(R.string.update_version))
            }
            catch (c: CancelledException) { }
            catch (c: CancellationException) { }
            catch (e: Exception) {
                // Reached only for errors not caught above. Cancellation is silent, with no report
                // and no notification.
                FirebaseCrashlytics.getInstance().recordException(e)
                context.showNotification(context.resources.getString(R.string.retry_later))
            }
        }
    }

    /**
     * A method that queries API to know how many episodes there are linked to a theme, then feeds the
     * nested soundNumber of the given theme with the result.
     * @param theme the theme whose soundNumber will be fed with the result
     * @param context the context to use for elements that depend on the activity
     */
    private suspend fun getThemeSoundNumber(theme: ThesaurusEntry, context: MainActivity) {
        withContext(Dispatchers.IO) {
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
            try {
                val response = ArteRadioNetwork.getServices(context).search("",
                        SORT_TYPE.TITLE, ORDER_TYPE.ASC, null, null, null, 0, 1, theme.slug, false)

                // Only totalElements is read; the returned results are ignored.
                theme.soundNumber = response.totalElements
            }
            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * A method to refresh popular series in database. It is launched on Dispatchers.IO.
     * @param context the context to use for elements that depend on the activity
     */
    suspend fun refreshPopularSeries(context: MainActivity) {
        withContext(Dispatchers.IO) {
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
            try {
                var series: DatabaseExplorerSeries
                val response = ArteRadioNetwork.getServices(context).search("", null, null,
                        ACTUAL_CONTENT_TYPE.SERIE, null, null, 0, 10, null, true)
                // Shuffled in place before saving, so the stored order changes on each refresh.
                Collections.shuffle(response.results)
                // Deleted only after the search succeeds, so a failed request keeps the previous
                // series.
                database.getSeriesExplorerDao().deleteAll()
                series = DatabaseExplorerSeries()
                // The id is fixed at 0, so the table only ever holds this one row.
                series.id = 0
                series.series = response.results.toMutableList()
                database.getSeriesExplorerDao().insertAll(series)
                }
            catch (e: NoConnectivityException) {
                context.showNotification(context.resources.getString(R.string.no_network))
                }
            catch (e: VersionException) {
                context.showNotification(context.resources.getString(R.string.update_version))
                }
            catch (c: CancelledException)  {
                    }
            catch (c: CancellationException)  {
                    }

            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                    context.showNotification(context.resources.getString(R.string.retry_later))
                }
            }
    }
}
