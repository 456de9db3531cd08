/*
 * Records search terms in searchhistory, each row holding a numbered id and the search text.
 * Single and batched inserts and deleteAll each run in their own transaction. getSearchHistory
 * exposes the ten rows with the highest ids as LiveData that re-reads after every committed change
 * to the table. Which terms count as newest is decided by id alone, and a row inserted with id 0
 * gets the next id from SQLite.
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

import fr.obbetro.arteradio.mobile.model.v2.DatabaseSearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SearchHistoryDAO_Impl implements SearchHistoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseSearchHistory> __insertionAdapterOfDatabaseSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSearchHistory = new EntityInsertionAdapter<DatabaseSearchHistory>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so each new search gets the next id.
        return "INSERT OR REPLACE INTO `searchhistory` (`id`,`search`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSearchHistory value) {
        // Placeholder 1 feeds nullif, so an id of 0 becomes NULL. A nonzero id instead overwrites
        // the row that has that id.
        stmt.bindLong(1, value.getId());
        // A null search is stored as NULL.
        if (value.getSearch() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearch());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from searchhistory ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DatabaseSearchHistory> searchTerms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any insert throws, none of the terms
      // are kept.
      __insertionAdapterOfDatabaseSearchHistory.insert(searchTerms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DatabaseSearchHistory searchTerm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseSearchHistory.insert(searchTerm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes all history. Observers of getSearchHistory re-query after the commit and receive an
    // empty list.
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
  public LiveData<List<DatabaseSearchHistory>> getSearchHistory() {
    // DESC with LIMIT 10 keeps the ten highest ids. With ids 1 to 15 stored, rows 15 down to 6 are
    // emitted in that order. Older rows stay in the table but are never returned here.
    final String _sql = "Select * from searchhistory order by id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"searchhistory"}, false, new Callable<List<DatabaseSearchHistory>>() {
      @Override
      public List<DatabaseSearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indices are looked up once per run, before the loop. A missing column
          // leaves that field at the no-arg constructor's value.
          final int _cursorIndexOfId = _cursor.getColumnIndex("id");
          final int _cursorIndexOfSearch = _cursor.getColumnIndex("search");
          final List<DatabaseSearchHistory> _result = new ArrayList<DatabaseSearchHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseSearchHistory _item;
            _item = new DatabaseSearchHistory();
            if (_cursorIndexOfId != -1) {
              _item.setId(_cursor.getLong(_cursorIndexOfId));
            }
            if (_cursorIndexOfSearch != -1) {
              _item.setSearch(_cursor.getString(_cursorIndexOfSearch));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run shares the statement, so it is released only when this callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
