/*
 * Backs the app's Room database with fifteen SQLite tables. Ten of them are reached through the v2
 * DAOs and five older ones through the v1 DAOs; those five use INTEGER ids where their _v2
 * counterparts use TEXT. createOpenHelper builds a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema, and hands that callback to the configured SQLite open helper
 * factory. createInvalidationTracker registers the same fifteen table names so observers hear of
 * writes, and clearAllTables empties all of them in one transaction. Each DAO getter builds its
 * implementation once per database instance and passes this database in, so every DAO shares its
 * connection and tracker.
 */
package fr.obbetro.arteradio.mobile.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fr.obbetro.arteradio.mobile.database.v2.BookmarksDAO;
import fr.obbetro.arteradio.mobile.database.v2.BookmarksDAO_Impl;
import fr.obbetro.arteradio.mobile.database.v2.ClassicsDao;
import fr.obbetro.arteradio.mobile.database.v2.ClassicsDao_Impl;
import fr.obbetro.arteradio.mobile.database.v2.DownloadDAO;
import fr.obbetro.arteradio.mobile.database.v2.DownloadDAO_Impl;
import fr.obbetro.arteradio.mobile.database.v2.HomepageDao;
import fr.obbetro.arteradio.mobile.database.v2.HomepageDao_Impl;
import fr.obbetro.arteradio.mobile.database.v2.InProgressDAO;
import fr.obbetro.arteradio.mobile.database.v2.InProgressDAO_Impl;
import fr.obbetro.arteradio.mobile.database.v2.PlayerlistDAO;
import fr.obbetro.arteradio.mobile.database.v2.PlayerlistDAO_Impl;
import fr.obbetro.arteradio.mobile.database.v2.SearchHistoryDAO;
import fr.obbetro.arteradio.mobile.database.v2.SearchHistoryDAO_Impl;
import fr.obbetro.arteradio.mobile.database.v2.SeriesExplorerDAO;
import fr.obbetro.arteradio.mobile.database.v2.SeriesExplorerDAO_Impl;
import fr.obbetro.arteradio.mobile.database.v2.SubsDAO;
import fr.obbetro.arteradio.mobile.database.v2.SubsDAO_Impl;
import fr.obbetro.arteradio.mobile.database.v2.ThemesExplorerDAO;
import fr.obbetro.arteradio.mobile.database.v2.ThemesExplorerDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the abstract DAO getters and open-helper hooks declared by ArteRadioDatabase.
 * RoomDatabase calls createOpenHelper and createInvalidationTracker while it initialises, before
 * any DAO runs a query.
 */
public final class ArteRadioDatabase_Impl extends ArteRadioDatabase {
  /**
   * Each DAO field starts null and is set at most once, under the lock in its getter. It is
   * volatile so that a thread reading it outside the lock sees a fully constructed object or null,
   * never a partly built one.
   */
  private volatile BookmarksDAO _bookmarksDAO;

  private volatile ClassicsDao _classicsDao;

  private volatile DownloadDAO _downloadDAO;

  private volatile HomepageDao _homepageDao;

  private volatile InProgressDAO _inProgressDAO;

  private volatile PlayerlistDAO _playerlistDAO;

  private volatile SearchHistoryDAO _searchHistoryDAO;

  private volatile SubsDAO _subsDAO;

  private volatile ThemesExplorerDAO _themesExplorerDAO;

  private volatile SeriesExplorerDAO _seriesExplorerDAO;

  /**
   * The five v1 fields hold DAOs for the older subs, playerlist, downloads, inprogress and
   * bookmarks tables. They are written fully qualified because the v1 interfaces share simple
   * names with the imported v2 ones.
   */
  private volatile fr.obbetro.arteradio.mobile.database.v1.BookmarksDAO _bookmarksDAOV1;

  private volatile  fr.obbetro.arteradio.mobile.database.v1.DownloadDAO _downloadDAOV1;

  private volatile fr.obbetro.arteradio.mobile.database.v1.InProgressDAO _inProgressDAOV1;

  private volatile fr.obbetro.arteradio.mobile.database.v1.PlayerlistDAO _playerlistDAOV1;

  private volatile fr.obbetro.arteradio.mobile.database.v1.SubsDAO _subsDAOV1;


  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives the delegate. On a fresh file it calls createAllTables and then
    // onCreate. On an upgrade it calls onPreMigrate, the configured migrations, onValidateSchema
    // and onPostMigrate. On every open it checks the stored identity hash and then calls onOpen.
    // The 29 passed to Delegate is the schema version compared with the version stored in the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the ten tables used by the v2 DAOs first, then the five older tables. IF NOT
        // EXISTS keeps each statement harmless when the table is already present. The column types
        // and nullability here must match the TableInfo expectations in onValidateSchema, or
        // validation fails after an upgrade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playerlist_v2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sounds` TEXT NOT NULL, `alluuids` TEXT NOT NULL)");
        // bookmarks_v2, downloads_v2, inprogress_v2 and subs_v2 key on a TEXT id. The unsuffixed
        // bookmarks, downloads, inprogress and subs tables key on an INTEGER id with otherwise
        // matching columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks_v2` (`id` TEXT NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads_v2` (`id` TEXT NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inprogress_v2` (`id` TEXT NOT NULL, `progress` INTEGER NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subs_v2` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `serieDetails` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search` TEXT NOT NULL)");
        // homepage is keyed by uuid rather than id. It is the only table with nullable columns,
        // title and description, and the validation below mirrors that with a false not-null flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homepage` (`uuid` TEXT NOT NULL, `title` TEXT, `description` TEXT, `homeBlocks` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `explorer_themes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `themes` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `explorer_series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `series` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classics` (`id` INTEGER NOT NULL, `classics` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subs` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `serieDetails` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The older playerlist lacks the alluuids column that playerlist_v2 has.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playerlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sounds` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inprogress` (`id` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row with the schema identity hash. On later opens
        // RoomOpenHelper reads it back and compares it with the hashes given to its constructor,
        // refusing to open the file on a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8520717e062cd96e9fcebbdeb7351e1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every entity table but leaves room_master_table. RoomOpenHelper uses this for a
        // destructive migration and then calls createAllTables to rebuild the schema empty.
        _db.execSQL("DROP TABLE IF EXISTS `playerlist_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `downloads_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `inprogress_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `subs_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `searchhistory`");
        _db.execSQL("DROP TABLE IF EXISTS `homepage`");
        _db.execSQL("DROP TABLE IF EXISTS `explorer_themes`");
        _db.execSQL("DROP TABLE IF EXISTS `explorer_series`");
        _db.execSQL("DROP TABLE IF EXISTS `classics`");
        _db.execSQL("DROP TABLE IF EXISTS `subs`");
        _db.execSQL("DROP TABLE IF EXISTS `playerlist`");
        _db.execSQL("DROP TABLE IF EXISTS `downloads`");
        _db.execSQL("DROP TABLE IF EXISTS `inprogress`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        // mCallbacks holds the callbacks registered on the Room builder and may be null when none
        // were added, hence the guard. Each callback is then told that the old data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so a callback that seeds rows finds all fifteen tables
        // already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase's mDatabase field. RoomDatabase.isOpen
        // reports on that field, so this is set before anything else runs.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before the user callbacks run, so
        // writes made from those callbacks can already be tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration. It removes triggers Room keeps for FTS tables, so migration
        // steps can alter tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table as a TableInfo and compares it with what
      // TableInfo.read finds in the file. It returns at the first mismatch with a message naming
      // the table, its entity class and both shapes. RoomOpenHelper turns an invalid result into
      // an error carrying that message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives a name, an SQL type, a not-null flag and a primary-key position.
        // Position 1 marks the single key column and 0 a column outside the key. The map capacity
        // equals the table's column count.
        final HashMap<String, TableInfo.Column> _columnsPlayerlistV2 = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayerlistV2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayerlistV2.put("sounds", new TableInfo.Column("sounds", "TEXT", true, 0, null, 1));
        _columnsPlayerlistV2.put("alluuids", new TableInfo.Column("alluuids", "TEXT", true, 0, null, 1));
        // No table declares foreign keys or indices, so both sets stay empty. An index or foreign
        // key present in the file but absent here makes the equals check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerlistV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerlistV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerlistV2 = new TableInfo("playerlist_v2", _columnsPlayerlistV2, _foreignKeysPlayerlistV2, _indicesPlayerlistV2);
        final TableInfo _existingPlayerlistV2 = TableInfo.read(_db, "playerlist_v2");
        // For example, if playerlist_v2 on disk lacked alluuids, the read TableInfo would have two
        // columns against three expected. equals would be false, and this branch would return the
        // message with both shapes.
        if (!_infoPlayerlistV2.equals(_existingPlayerlistV2)) {
          return new RoomOpenHelper.ValidationResult(false, "playerlist_v2(fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist).\n"
                  + " Expected:\n" + _infoPlayerlistV2 + "\n"
                  + " Found:\n" + _existingPlayerlistV2);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarksV2 = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmarksV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBookmarksV2.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarksV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarksV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarksV2 = new TableInfo("bookmarks_v2", _columnsBookmarksV2, _foreignKeysBookmarksV2, _indicesBookmarksV2);
        final TableInfo _existingBookmarksV2 = TableInfo.read(_db, "bookmarks_v2");
        // An id column with INTEGER affinity, as in the older bookmarks table, fails here because
        // TEXT is expected for bookmarks_v2.
        if (!_infoBookmarksV2.equals(_existingBookmarksV2)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks_v2(fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks).\n"
                  + " Expected:\n" + _infoBookmarksV2 + "\n"
                  + " Found:\n" + _existingBookmarksV2);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadsV2 = new HashMap<String, TableInfo.Column>(2);
        _columnsDownloadsV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDownloadsV2.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadsV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadsV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadsV2 = new TableInfo("downloads_v2", _columnsDownloadsV2, _foreignKeysDownloadsV2, _indicesDownloadsV2);
        final TableInfo _existingDownloadsV2 = TableInfo.read(_db, "downloads_v2");
        if (!_infoDownloadsV2.equals(_existingDownloadsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads_v2(fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload).\n"
                  + " Expected:\n" + _infoDownloadsV2 + "\n"
                  + " Found:\n" + _existingDownloadsV2);
        }
        final HashMap<String, TableInfo.Column> _columnsInProgressV2 = new HashMap<String, TableInfo.Column>(3);
        // The TEXT key expected here differs from the INTEGER key checked for the older inprogress
        // table further down. A migration that copies rows across must produce the type each table
        // expects.
        _columnsInProgressV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsInProgressV2.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsInProgressV2.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInProgressV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInProgressV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInProgressV2 = new TableInfo("inprogress_v2", _columnsInProgressV2, _foreignKeysInProgressV2, _indicesInProgressV2);
        final TableInfo _existingInProgressV2 = TableInfo.read(_db, "inprogress_v2");
        if (!_infoInProgressV2.equals(_existingInProgressV2)) {
          return new RoomOpenHelper.ValidationResult(false, "inprogress_v2(fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress).\n"
                  + " Expected:\n" + _infoInProgressV2 + "\n"
                  + " Found:\n" + _existingInProgressV2);
        }
        final HashMap<String, TableInfo.Column> _columnsSubsV2 = new HashMap<String, TableInfo.Column>(3);
        _columnsSubsV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSubsV2.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsSubsV2.put("serieDetails", new TableInfo.Column("serieDetails", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubsV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubsV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubsV2 = new TableInfo("subs_v2", _columnsSubsV2, _foreignKeysSubsV2, _indicesSubsV2);
        final TableInfo _existingSubsV2 = TableInfo.read(_db, "subs_v2");
        if (!_infoSubsV2.equals(_existingSubsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "subs_v2(fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs).\n"
                  + " Expected:\n" + _infoSubsV2 + "\n"
                  + " Found:\n" + _existingSubsV2);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("search", new TableInfo.Column("search", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("searchhistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "searchhistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "searchhistory(fr.obbetro.arteradio.mobile.model.v2.DatabaseSearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsHomepage = new HashMap<String, TableInfo.Column>(4);
        _columnsHomepage.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        // The not-null flag is false for title and description, matching their nullable
        // declaration in createAllTables. Declaring either column NOT NULL on disk would fail this
        // check.
        _columnsHomepage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHomepage.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHomepage.put("homeBlocks", new TableInfo.Column("homeBlocks", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomepage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomepage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomepage = new TableInfo("homepage", _columnsHomepage, _foreignKeysHomepage, _indicesHomepage);
        final TableInfo _existingHomepage = TableInfo.read(_db, "homepage");
        if (!_infoHomepage.equals(_existingHomepage)) {
          return new RoomOpenHelper.ValidationResult(false, "homepage(fr.obbetro.arteradio.mobile.model.v2.HomePage).\n"
                  + " Expected:\n" + _infoHomepage + "\n"
                  + " Found:\n" + _existingHomepage);
        }
        final HashMap<String, TableInfo.Column> _columnsExplorerThemes = new HashMap<String, TableInfo.Column>(2);
        _columnsExplorerThemes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExplorerThemes.put("themes", new TableInfo.Column("themes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExplorerThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExplorerThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExplorerThemes = new TableInfo("explorer_themes", _columnsExplorerThemes, _foreignKeysExplorerThemes, _indicesExplorerThemes);
        final TableInfo _existingExplorerThemes = TableInfo.read(_db, "explorer_themes");
        if (!_infoExplorerThemes.equals(_existingExplorerThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "explorer_themes(fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerThemes).\n"
                  + " Expected:\n" + _infoExplorerThemes + "\n"
                  + " Found:\n" + _existingExplorerThemes);
        }
        final HashMap<String, TableInfo.Column> _columnsExplorerSeries = new HashMap<String, TableInfo.Column>(2);
        _columnsExplorerSeries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExplorerSeries.put("series", new TableInfo.Column("series", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExplorerSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExplorerSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExplorerSeries = new TableInfo("explorer_series", _columnsExplorerSeries, _foreignKeysExplorerSeries, _indicesExplorerSeries);
        final TableInfo _existingExplorerSeries = TableInfo.read(_db, "explorer_series");
        if (!_infoExplorerSeries.equals(_existingExplorerSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "explorer_series(fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerSeries).\n"
                  + " Expected:\n" + _infoExplorerSeries + "\n"
                  + " Found:\n" + _existingExplorerSeries);
        }
        final HashMap<String, TableInfo.Column> _columnsClassics = new HashMap<String, TableInfo.Column>(2);
        _columnsClassics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClassics.put("classics", new TableInfo.Column("classics", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassics = new TableInfo("classics", _columnsClassics, _foreignKeysClassics, _indicesClassics);
        final TableInfo _existingClassics = TableInfo.read(_db, "classics");
        if (!_infoClassics.equals(_existingClassics)) {
          return new RoomOpenHelper.ValidationResult(false, "classics(fr.obbetro.arteradio.mobile.model.v2.Classics).\n"
                  + " Expected:\n" + _infoClassics + "\n"
                  + " Found:\n" + _existingClassics);
        }
        // The five older tables are checked from here on. They must still exist with INTEGER ids
        // for validation to pass, so dropping one in a migration also means removing its block
        // here, its CREATE statement and its name from the tracker.
        final HashMap<String, TableInfo.Column> _columnsSubsV1 = new HashMap<String, TableInfo.Column>(3);
        _columnsSubsV1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubsV1.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsSubsV1.put("serieDetails", new TableInfo.Column("serieDetails", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubsV1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubsV1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubsV1 = new TableInfo("subs", _columnsSubsV1, _foreignKeysSubsV1, _indicesSubsV1);
        final TableInfo _existingSubsV1 = TableInfo.read(_db, "subs");
        if (!_infoSubsV1.equals(_existingSubsV1)) {
          return new RoomOpenHelper.ValidationResult(false, "subs(fr.obbetro.arteradio.mobile.model.v1.DatabaseSubs).\n"
                  + " Expected:\n" + _infoSubsV1 + "\n"
                  + " Found:\n" + _existingSubsV1);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayerlistV1 = new HashMap<String, TableInfo.Column>(2);
        _columnsPlayerlistV1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayerlistV1.put("sounds", new TableInfo.Column("sounds", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerlistV1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerlistV1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerlistV1 = new TableInfo("playerlist", _columnsPlayerlistV1, _foreignKeysPlayerlistV1, _indicesPlayerlistV1);
        final TableInfo _existingPlayerlistV1 = TableInfo.read(_db, "playerlist");
        if (!_infoPlayerlistV1.equals(_existingPlayerlistV1)) {
          return new RoomOpenHelper.ValidationResult(false, "playerlist(fr.obbetro.arteradio.mobile.model.v1.DatabasePlayerlist).\n"
                  + " Expected:\n" + _infoPlayerlistV1 + "\n"
                  + " Found:\n" + _existingPlayerlistV1);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadsV1 = new HashMap<String, TableInfo.Column>(2);
        _columnsDownloadsV1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadsV1.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadsV1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadsV1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadsV1 = new TableInfo("downloads", _columnsDownloadsV1, _foreignKeysDownloadsV1, _indicesDownloadsV1);
        final TableInfo _existingDownloadsV1 = TableInfo.read(_db, "downloads");
        if (!_infoDownloadsV1.equals(_existingDownloadsV1)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads(fr.obbetro.arteradio.mobile.model.v1.DatabaseDownload).\n"
                  + " Expected:\n" + _infoDownloadsV1 + "\n"
                  + " Found:\n" + _existingDownloadsV1);
        }
        final HashMap<String, TableInfo.Column> _columnsInProgressV1 = new HashMap<String, TableInfo.Column>(3);
        _columnsInProgressV1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInProgressV1.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsInProgressV1.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInProgressV1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInProgressV1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInProgressV1 = new TableInfo("inprogress", _columnsInProgressV1, _foreignKeysInProgressV1, _indicesInProgressV1);
        final TableInfo _existingInProgressV1 = TableInfo.read(_db, "inprogress");
        if (!_infoInProgressV1.equals(_existingInProgressV1)) {
          return new RoomOpenHelper.ValidationResult(false, "inprogress(fr.obbetro.arteradio.mobile.model.v1.DatabaseInProgress).\n"
                  + " Expected:\n" + _infoInProgressV1 + "\n"
                  + " Found:\n" + _existingInProgressV1);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarksV1 = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmarksV1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarksV1.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarksV1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarksV1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarksV1 = new TableInfo("bookmarks", _columnsBookmarksV1, _foreignKeysBookmarksV1, _indicesBookmarksV1);
        final TableInfo _existingBookmarksV1 = TableInfo.read(_db, "bookmarks");
        if (!_infoBookmarksV1.equals(_existingBookmarksV1)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(fr.obbetro.arteradio.mobile.model.v1.DatabaseBookmarks).\n"
                  + " Expected:\n" + _infoBookmarksV1 + "\n"
                  + " Found:\n" + _existingBookmarksV1);
        }
        // Reached only when all fifteen tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a8520717e062cd96e9fcebbdeb7351e1", "60e2bd1cfe1c6ac46d2fc8981e6371bc");
    // Names the open helper after the configured database name, where a null name gives an
    // in-memory database. It also attaches the RoomOpenHelper callback, so every create, upgrade
    // and open of that file goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder configuration, so the SQLite implementation can be
    // swapped there without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or database views exist, so both maps are empty. The varargs list names
    // all fifteen tables. A table added to createAllTables must also be added here, or observers
    // of it are never notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playerlist_v2","bookmarks_v2","downloads_v2","inprogress_v2","subs_v2","searchhistory","homepage","explorer_themes","explorer_series","classics","subs","playerlist","downloads","inprogress","bookmarks");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below block the calling thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs all fifteen deletes in one transaction, so a failure part way leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `playerlist_v2`");
      _db.execSQL("DELETE FROM `bookmarks_v2`");
      _db.execSQL("DELETE FROM `downloads_v2`");
      _db.execSQL("DELETE FROM `inprogress_v2`");
      _db.execSQL("DELETE FROM `subs_v2`");
      _db.execSQL("DELETE FROM `searchhistory`");
      _db.execSQL("DELETE FROM `homepage`");
      _db.execSQL("DELETE FROM `explorer_themes`");
      _db.execSQL("DELETE FROM `explorer_series`");
      _db.execSQL("DELETE FROM `classics`");
      _db.execSQL("DELETE FROM `subs`");
      _db.execSQL("DELETE FROM `playerlist`");
      _db.execSQL("DELETE FROM `downloads`");
      _db.execSQL("DELETE FROM `inprogress`");
      _db.execSQL("DELETE FROM `bookmarks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves write-ahead-log pages back into the main file, so the VACUUM
      // that follows can shrink it. The cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When a caller's outer transaction is still
      // open around this call, the VACUUM is skipped and the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HomepageDao getHomepageDao() {
    // Double-checked locking. The unlocked read returns the cached DAO on later calls without
    // taking the lock, and the null check inside the lock stops two threads that both saw null
    // from building two instances.
    if (_homepageDao != null) {
      return _homepageDao;
    } else {
      // Every getter locks on this database object, so building different DAOs at the same time is
      // serialised too; each construction only wraps this database.
      synchronized(this) {
        if(_homepageDao == null) {
          _homepageDao = new HomepageDao_Impl(this);
        }
        return _homepageDao;
      }
    }
  }

  @Override
  public ClassicsDao getClassicsDao() {
    // Builds ClassicsDao_Impl on first use. Later calls return that same object, so any state it
    // keeps lasts as long as this database instance.
    if (_classicsDao != null) {
      return _classicsDao;
    } else {
      synchronized(this) {
        if(_classicsDao == null) {
          _classicsDao = new ClassicsDao_Impl(this);
        }
        return _classicsDao;
      }
    }
  }

  @Override
  public ThemesExplorerDAO getThemesExplorerDao() {
    if (_themesExplorerDAO != null) {
      return _themesExplorerDAO;
    } else {
      synchronized(this) {
        if(_themesExplorerDAO == null) {
          _themesExplorerDAO = new ThemesExplorerDAO_Impl(this);
        }
        return _themesExplorerDAO;
      }
    }
  }

  @Override
  public SeriesExplorerDAO getSeriesExplorerDao() {
    if (_seriesExplorerDAO != null) {
      return _seriesExplorerDAO;
    } else {
      synchronized(this) {
        if(_seriesExplorerDAO == null) {
          _seriesExplorerDAO = new SeriesExplorerDAO_Impl(this);
        }
        return _seriesExplorerDAO;
      }
    }
  }

  @Override
  public PlayerlistDAO getPlayerlistDao() {
    // Same lazy pattern. The playerlist DAO built here reads playerlist_v2, not the older
    // playerlist table, which has its own getter below.
    if (_playerlistDAO != null) {
      return _playerlistDAO;
    } else {
      synchronized(this) {
        if(_playerlistDAO == null) {
          _playerlistDAO = new PlayerlistDAO_Impl(this);
        }
        return _playerlistDAO;
      }
    }
  }

  @Override
  public BookmarksDAO getBookmarksDao() {
    // The DAO receives this database, so its queries use the shared connection and its writes
    // reach the invalidation tracker set up in onOpen.
    if (_bookmarksDAO != null) {
      return _bookmarksDAO;
    } else {
      synchronized(this) {
        if(_bookmarksDAO == null) {
          _bookmarksDAO = new BookmarksDAO_Impl(this);
        }
        return _bookmarksDAO;
      }
    }
  }

  @Override
  public DownloadDAO getDownloadsDao() {
    if (_downloadDAO != null) {
      return _downloadDAO;
    } else {
      synchronized(this) {
        if(_downloadDAO == null) {
          _downloadDAO = new DownloadDAO_Impl(this);
        }
        return _downloadDAO;
      }
    }
  }

  @Override
  public InProgressDAO getInProgressDAO() {
    if (_inProgressDAO != null) {
      return _inProgressDAO;
    } else {
      synchronized(this) {
        if(_inProgressDAO == null) {
          _inProgressDAO = new InProgressDAO_Impl(this);
        }
        return _inProgressDAO;
      }
    }
  }

  @Override
  public SubsDAO getSubsDao() {
    if (_subsDAO != null) {
      return _subsDAO;
    } else {
      synchronized(this) {
        if(_subsDAO == null) {
          _subsDAO = new SubsDAO_Impl(this);
        }
        return _subsDAO;
      }
    }
  }

  @Override
  public SearchHistoryDAO getSearchHistoryDAO() {
    // Same lazy pattern for the searchhistory table. Its AUTOINCREMENT key lets SQLite assign ids
    // to new rows.
    if (_searchHistoryDAO != null) {
      return _searchHistoryDAO;
    } else {
      synchronized(this) {
        if(_searchHistoryDAO == null) {
          _searchHistoryDAO = new SearchHistoryDAO_Impl(this);
        }
        return _searchHistoryDAO;
      }
    }
  }

  /**
   * The v1 getters return DAOs for the five older tables. Both sets of DAOs work on this one
   * database, so a caller can read an older table and write its _v2 counterpart inside a single
   * transaction.
   */
  @Override
  public fr.obbetro.arteradio.mobile.database.v1.PlayerlistDAO getPlayerlistDao_v1() {
    if (_playerlistDAOV1 != null) {
      return _playerlistDAOV1;
    } else {
      synchronized(this) {
        if(_playerlistDAOV1 == null) {
          _playerlistDAOV1 = new fr.obbetro.arteradio.mobile.database.v1.PlayerlistDAO_Impl(this);
        }
        return _playerlistDAOV1;
      }
    }
  }

  @Override
  public fr.obbetro.arteradio.mobile.database.v1.BookmarksDAO getBookmarksDao_v1() {
    if (_bookmarksDAOV1 != null) {
      return _bookmarksDAOV1;
    } else {
      synchronized(this) {
        if(_bookmarksDAOV1 == null) {
          _bookmarksDAOV1 = new fr.obbetro.arteradio.mobile.database.v1.BookmarksDAO_Impl(this);
        }
        return _bookmarksDAOV1;
      }
    }
  }

  @Override
  public fr.obbetro.arteradio.mobile.database.v1.DownloadDAO getDownloadsDao_v1() {
    if (_downloadDAOV1 != null) {
      return _downloadDAOV1;
    } else {
      synchronized(this) {
        if(_downloadDAOV1 == null) {
          _downloadDAOV1 = new fr.obbetro.arteradio.mobile.database.v1.DownloadDAO_Impl(this);
        }
        return _downloadDAOV1;
      }
    }
  }

  @Override
  public fr.obbetro.arteradio.mobile.database.v1.InProgressDAO getInProgressDAO_v1() {
    if (_inProgressDAOV1 != null) {
      return _inProgressDAOV1;
    } else {
      synchronized(this) {
        if(_inProgressDAOV1 == null) {
          _inProgressDAOV1 = new fr.obbetro.arteradio.mobile.database.v1.InProgressDAO_Impl(this);
        }
        return _inProgressDAOV1;
      }
    }
  }

  /**
   * Last of the v1 getters. It uses the same lock and null checks as the others, so at most one v1
   * subscriptions DAO exists per database instance.
   */
  @Override
  public fr.obbetro.arteradio.mobile.database.v1.SubsDAO getSubsDao_v1() {
    if (_subsDAOV1 != null) {
      return _subsDAOV1;
    } else {
      synchronized(this) {
        if(_subsDAOV1 == null) {
          _subsDAOV1 = new fr.obbetro.arteradio.mobile.database.v1.SubsDAO_Impl(this);
        }
        return _subsDAOV1;
      }
    }
  }
}
