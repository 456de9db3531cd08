/*
 * Keeps a DatabaseExplorerThemes record in the explorer_themes table, with its list of thesaurus
 * entries stored as one converted string. insertAll writes the given record inside a transaction
 * with INSERT OR REPLACE, and deleteAll clears the table. getThemes returns a LiveData that
 * queries again whenever explorer_themes changes and exposes only the first row, or null when the
 * table is empty. DataConverter works in both directions, so the stored string is the form
 * __readThemes decodes.
 */
package fr.obbetro.arteradio.mobile.database.v2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.obbetro.arteradio.mobile.model.v2.DataConverter;
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerThemes;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ThemesExplorerDAO_Impl implements ThemesExplorerDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseExplorerThemes> __insertionAdapterOfDatabaseExplorerThemes;

  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ThemesExplorerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseExplorerThemes = new EntityInsertionAdapter<DatabaseExplorerThemes>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a record whose id was left at 0 is written with
        // NULL in the id column; any other id is written as given and, with OR REPLACE, overwrites
        // a conflicting row.
        return "INSERT OR REPLACE INTO `explorer_themes` (`id`,`themes`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseExplorerThemes value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __dataConverter.fromListThesaurusEntry(value.getThemes());
        // A null converted list is bound as SQL NULL, since bindString rejects null.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM explorer_themes";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final DatabaseExplorerThemes themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the one record passed in; if insert throws, endTransaction rolls it back.
      __insertionAdapterOfDatabaseExplorerThemes.insert(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<DatabaseExplorerThemes> getThemes() {
    final String _sql = "select * from explorer_themes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"explorer_themes"}, false, new Callable<DatabaseExplorerThemes>() {
      @Override
      public DatabaseExplorerThemes call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DatabaseExplorerThemes _result;
          // Rows after the first are ignored; an empty table gives null, and observers receive
          // null as the LiveData value.
          if(_cursor.moveToFirst()) {
            _result = __readThemes(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of call() shares this query, so it is released only when the callable itself
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A column missing from the cursor (index -1) leaves the matching field at its constructor
   * default.
   */
  private DatabaseExplorerThemes __readThemes(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfThemes = _cursor.getColumnIndex("themes");
    final DatabaseExplorerThemes _item;
    _item = new DatabaseExplorerThemes();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfThemes != -1) {
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfThemes);
      _item.setThemes(__dataConverter.toListThesaurusEntry(_tmp));
    }
    return _item;
  }
}
