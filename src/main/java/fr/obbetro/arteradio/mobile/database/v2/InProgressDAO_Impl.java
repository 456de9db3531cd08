/*
 * Keeps playback positions for sounds in inprogress_v2. Each row pairs a string id with an integer
 * progress and the sound stored as a converted ContentEntity string. insert adds or overwrites a
 * row, delete removes one id and deleteAll clears the table, each in its own transaction. getAll
 * watches the whole table as LiveData, while get looks up one row on the calling thread. Both
 * reads map rows through __readInProgress, using the same DataConverter that insert used to write
 * the sound.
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
import fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class InProgressDAO_Impl implements InProgressDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseInProgress> __insertionAdapterOfDatabaseInProgress;

  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InProgressDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseInProgress = new EntityInsertionAdapter<DatabaseInProgress>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder order in bind: id is 1, progress 2 and sound 3. OR
        // REPLACE overwrites a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `inprogress_v2` (`id`,`progress`,`sound`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseInProgress value) {
        // A null id is bound as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // progress is always bound and is never NULL. An int such as 125 is widened to the long
        // 125.
        stmt.bindLong(2, value.getProgress());
        final String _tmp;
        // A null converter result stores NULL in the sound column.
        _tmp = __dataConverter.fromContentEntity(value.getSound());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Placeholder 1 is bound again on each call, so no id from an earlier delete remains.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inprogress_v2 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inprogress_v2";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DatabaseInProgress data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction is not marked successful and endTransaction rolls it
      // back.
      __insertionAdapterOfDatabaseInProgress.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String idToDelete) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and returned by release only after endTransaction, so no
    // other call uses it while it is bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id binds NULL, which id = ? never matches, so nothing is deleted.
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears every position. After the commit, getAll observers re-query and get an empty list.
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
  public LiveData<List<DatabaseInProgress>> getAll() {
    final String _sql = "SELECT * FROM inprogress_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries on Room's executor after each committed change to inprogress_v2, and emits the
    // full list every time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"inprogress_v2"}, false, new Callable<List<DatabaseInProgress>>() {
      @Override
      public List<DatabaseInProgress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from getCount. An empty table gives an empty list, not null.
          final List<DatabaseInProgress> _result = new ArrayList<DatabaseInProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseInProgress _item;
            _item = __readInProgress(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each single run of call, so it is released only when the callable
      // is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns null when no row matches.
   */
  @Override
  public DatabaseInProgress get(final String idToGet) {
    // LIKE matches ASCII letters without regard to case and treats % and _ as wildcards, so
    // several rows can match and only the first is used. A null id returns null.
    final String _sql = "SELECT * FROM inprogress_v2 WHERE id LIKE ?";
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
      final DatabaseInProgress _result;
      if(_cursor.moveToFirst()) {
        _result = __readInProgress(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used for one query only, so it goes back to the pool as soon as the
      // cursor closes.
      _statement.release();
    }
  }

  private DatabaseInProgress __readInProgress(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfProgress = _cursor.getColumnIndex("progress");
    final int _cursorIndexOfSound = _cursor.getColumnIndex("sound");
    final DatabaseInProgress _item;
    _item = new DatabaseInProgress();
    // Each column found in the cursor overwrites a field. A missing column leaves the value the
    // no-arg constructor set.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfProgress != -1) {
      final int _tmpProgress;
      // progress is read back as an int, matching the int that insert widened to a long.
      _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
      _item.setProgress(_tmpProgress);
    }
    if (_cursorIndexOfSound != -1) {
      final ContentEntity _tmpSound;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfSound);
      _tmpSound = __dataConverter.toContentEntity(_tmp);
      _item.setSound(_tmpSound);
    }
    return _item;
  }
}
