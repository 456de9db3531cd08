/*
 * Stores subscriptions to series in a Room table: each row has a numeric id, a numeric date and
 * the series details serialized to a string by DataConverter. Single and batch inserts upsert by
 * id, and deletes reuse cached compiled statements, each operation in its own transaction. Reads
 * return one row synchronously or the whole table as LiveData re-queried on every change. Rows are
 * mapped by one private helper that converts the details string back to SerieDetails.
 */
package fr.obbetro.arteradio.mobile.database.v1;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.obbetro.arteradio.mobile.model.v1.DataConverter;
import fr.obbetro.arteradio.mobile.model.v1.DatabaseSubs;
import fr.obbetro.arteradio.mobile.model.v1.SerieDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SubsDAO_Impl implements SubsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseSubs> __insertionAdapterOfDatabaseSubs;

  /**
   * Handles only the serieDetails column in both directions; id and date are bound and read as
   * plain longs.
   */
  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSubs = new EntityInsertionAdapter<DatabaseSubs>(__db) {
      @Override
      public String createQuery() {
        // On an id that already exists the whole row, date included, is replaced.
        return "INSERT OR REPLACE INTO `subs` (`id`,`date`,`serieDetails`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSubs value) {
        stmt.bindLong(1, value.getId());
        // date is stored as the long it is given; nothing here converts or checks it.
        stmt.bindLong(2, value.getDate());
        final String _tmp;
        _tmp = __dataConverter.fromSerieDetails(value.getSerieDetails());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subs WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subs";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DatabaseSubs data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDatabaseSubs.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<DatabaseSubs> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so if any insert throws none of them are kept;
      // the returned ids follow the input order, and an empty list gives an empty result.
      List<Long> _result = __insertionAdapterOfDatabaseSubs.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long idToDelete) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The statement is shared across calls, so the id is bound anew each time.
    _stmt.bindLong(1, idToDelete);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, freeing the cached statement on success and
      // failure alike.
      __preparedStmtOfDelete.release(_stmt);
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
  public LiveData<List<DatabaseSubs>> getAll() {
    final String _sql = "SELECT * FROM subs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the subs table: the callable reruns after each invalidation while the LiveData is
    // active, and false keeps it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subs"}, false, new Callable<List<DatabaseSubs>>() {
      @Override
      public List<DatabaseSubs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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

      @Override
      protected void finalize() {
        // Because every rerun reuses the query, it is returned to Room's pool only when the
        // callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns null when no row matches.
   */
  @Override
  public DatabaseSubs get(final long idToGet) {
    final String _sql = "SELECT * FROM subs WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id feeds a LIKE comparison, which SQLite evaluates on text, so 12 matches id 12
    // only; the first row wins if several match.
    _statement.bindLong(_argIndex, idToGet);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseSubs _result;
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

  private DatabaseSubs __readSubs(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfDate = _cursor.getColumnIndex("date");
    // Column positions come from names; a missing one gives -1 and leaves that field at its
    // constructor value.
    final int _cursorIndexOfSerieDetails = _cursor.getColumnIndex("serieDetails");
    final DatabaseSubs _item;
    _item = new DatabaseSubs();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfDate != -1) {
      final long _tmpDate;
      // A NULL date reads as 0 through getLong.
      _tmpDate = _cursor.getLong(_cursorIndexOfDate);
      _item.setDate(_tmpDate);
    }
    if (_cursorIndexOfSerieDetails != -1) {
      final SerieDetails _tmpSerieDetails;
      final String _tmp;
      // A NULL details column reaches toSerieDetails as a null string.
      _tmp = _cursor.getString(_cursorIndexOfSerieDetails);
      _tmpSerieDetails = __dataConverter.toSerieDetails(_tmp);
      _item.setSerieDetails(_tmpSerieDetails);
    }
    return _item;
  }
}
