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
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerSeries;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SeriesExplorerDAO_Impl implements SeriesExplorerDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseExplorerSeries> __insertionAdapterOfDatabaseExplorerSeries;

  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeriesExplorerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseExplorerSeries = new EntityInsertionAdapter<DatabaseExplorerSeries>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is never written to the id column. A row that
        // conflicts on a constraint is replaced.
        return "INSERT OR REPLACE INTO `explorer_series` (`id`,`series`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseExplorerSeries value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The series list is stored as one converted string. A null result is stored as NULL.
        _tmp = __dataConverter.fromContentEntityList(value.getSeries());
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
        final String _query = "DELETE FROM explorer_series";
        return _query;
      }
    };
  }

  /**
   * Despite the name, this writes a single DatabaseExplorerSeries row in its own transaction.
   */
  @Override
  public void insertAll(final DatabaseExplorerSeries series) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseExplorerSeries.insert(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public LiveData<DatabaseExplorerSeries> getSeriesExplorer() {
    final String _sql = "select * from explorer_series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in ThemesExplorerDAO_Impl, the query's "where id = 'SERIES'" is left out, since it can
    // match no INTEGER id. Emits null while the table is empty. If several rows exist, only the
    // first is read. The query re-runs on each change to explorer_series.
    return __db.getInvalidationTracker().createLiveData(new String[]{"explorer_series"}, false, new Callable<DatabaseExplorerSeries>() {
      @Override
      public DatabaseExplorerSeries call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DatabaseExplorerSeries _result;
          if(_cursor.moveToFirst()) {
            _result = __readSeries(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A column missing from the cursor leaves that field as the no-arg constructor set it.
   */
  private DatabaseExplorerSeries __readSeries(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfSeries = _cursor.getColumnIndex("series");
    final DatabaseExplorerSeries _item;
    _item = new DatabaseExplorerSeries();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfSeries != -1) {
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfSeries);
      _item.setSeries(__dataConverter.toContentEntityList(_tmp));
    }
    return _item;
  }
}
