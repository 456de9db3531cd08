/*
 * Stores and reads DatabaseSubs rows in the subs_v2 table through a RoomDatabase, each row holding
 * an id, a date and a serieDetails value kept as text. Writes go through one insertion adapter or
 * one of two shared delete statements. Each write runs in its own transaction, which is marked
 * successful only if the statement returns without throwing. Reads either return one row at once
 * or return a LiveData list that is queried again whenever Room reports subs_v2 as changed. Both
 * read paths build objects with __readSubs, and the DataConverter field turns serieDetails to and
 * from its stored string.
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

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.model.v2.DataConverter;
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SubsDAO_Impl implements SubsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseSubs> __insertionAdapterOfDatabaseSubs;

  /**
   * Shared by the insert binding and __readSubs, so the text written for serieDetails is decoded
   * by the same converter that produced it.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Each shared statement is compiled once and reused; every acquire must be matched by a release
   * so the next acquire can hand back the cached statement instead of compiling a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SubsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSubs = new EntityInsertionAdapter<DatabaseSubs>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that breaks a uniqueness constraint replaces the existing row
        // instead of failing, so writing a subscription whose key already exists overwrites the
        // stored one.
        return "INSERT OR REPLACE INTO `subs_v2` (`id`,`date`,`serieDetails`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSubs value) {
        // Placeholders are 1-based; a null id or a null converted serieDetails is bound as SQL
        // NULL, because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDate());
        final String _tmp;
        _tmp = __dataConverter.fromContentEntity(value.getSerieDetails());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subs_v2";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subs_v2 where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DatabaseSubs data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the row back.
      __insertionAdapterOfDatabaseSubs.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DatabaseSubs> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the list is written in this one transaction, so an exception on any
      // element rolls back all of them.
      __insertionAdapterOfDatabaseSubs.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is handed back even when the delete throws.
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
  public void delete(final String idToDelete) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id binds NULL, and id=NULL is never true in SQL, so delete(null) removes nothing.
    if (idToDelete == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, idToDelete);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DatabaseSubs>> getAll() {
    final String _sql = "select * from subs_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has active observers, call() runs again on each invalidation of subs_v2;
    // the false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subs_v2"}, false, new Callable<List<DatabaseSubs>>() {
      @Override
      public List<DatabaseSubs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only presizes the list; an empty table yields an empty list, not null.
          final List<DatabaseSubs> _result = new ArrayList<DatabaseSubs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseSubs _item;
            _item = __readSubs(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of call() reuses the same acquired query, so it is released only when this
      // callable is garbage collected rather than after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DatabaseSubs get(final String idToGet) {
    final String _sql = "select * from subs_v2 where id=?";
    // The pooled query has one argument slot; it is released in finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idToGet == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idToGet);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseSubs _result;
      // Only the first row is read; when nothing matches, including a null id, the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = __readSubs(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each column is looked up by name; getColumnIndex returns -1 for a column absent from the
   * cursor, and that field then keeps whatever the DatabaseSubs constructor set.
   */
  private DatabaseSubs __readSubs(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfDate = _cursor.getColumnIndex("date");
    final int _cursorIndexOfSerieDetails = _cursor.getColumnIndex("serieDetails");
    final DatabaseSubs _item;
    _item = new DatabaseSubs();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfDate != -1) {
      final long _tmpDate;
      _tmpDate = _cursor.getLong(_cursorIndexOfDate);
      _item.setDate(_tmpDate);
    }
    if (_cursorIndexOfSerieDetails != -1) {
      final ContentEntity _tmpSerieDetails;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfSerieDetails);
      _tmpSerieDetails = __dataConverter.toContentEntity(_tmp);
      _item.setSerieDetails(_tmpSerieDetails);
    }
    return _item;
  }
}
