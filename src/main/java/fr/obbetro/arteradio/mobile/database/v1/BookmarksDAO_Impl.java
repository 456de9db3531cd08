/*
 * Stores and reads bookmarks in a Room table whose rows hold a numeric id and a sound serialized
 * to a string by DataConverter. Inserts go through an upsert adapter and deletes through cached
 * compiled statements, each in its own transaction. Reads either fetch one row synchronously or
 * expose the whole table as LiveData that re-queries after every change. Both read paths map
 * cursor rows through one private helper, so the converter works in both directions: Sound to
 * string on write, string to Sound on read.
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
import fr.obbetro.arteradio.mobile.model.v1.DatabaseBookmarks;
import fr.obbetro.arteradio.mobile.model.v1.Sound;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BookmarksDAO_Impl implements BookmarksDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseBookmarks> __insertionAdapterOfDatabaseBookmarks;

  /**
   * One converter per DAO, used by the binder on write and by the row mapper on read.
   */
  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookmarksDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseBookmarks = new EntityInsertionAdapter<DatabaseBookmarks>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns insert into an upsert: an existing row with the same id is replaced
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`sound`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseBookmarks value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __dataConverter.fromSound(value.getSound());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DatabaseBookmarks data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the rowid SQLite reports; the transaction commits only when this line returns
      // without throwing.
      long _result = __insertionAdapterOfDatabaseBookmarks.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long idToDelete) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the cached compiled statement when no other caller holds it, which is why the
    // id is rebound on every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, idToDelete);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in finally after endTransaction, so the statement returns to the cache even if the
      // delete throws.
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
  public LiveData<List<DatabaseBookmarks>> getAll() {
    final String _sql = "SELECT * FROM bookmarks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rows are re-read while the LiveData is observed and again each time the bookmarks table is
    // invalidated; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<DatabaseBookmarks>>() {
      @Override
      public List<DatabaseBookmarks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseBookmarks> _result = new ArrayList<DatabaseBookmarks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DatabaseBookmarks _item;
            _item = __readBookmarks(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun shares this query object, so it goes back to Room's pool only when the
        // callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns null when no row matches.
   */
  @Override
  public DatabaseBookmarks get(final long idToGet) {
    // The long id is compared with LIKE, so SQLite matches on its text form, for example 42
    // against the row whose id is 42; only the first row is read.
    final String _sql = "SELECT * FROM bookmarks WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idToGet);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseBookmarks _result;
      if(_cursor.moveToFirst()) {
        _result = __readBookmarks(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private DatabaseBookmarks __readBookmarks(Cursor _cursor) {
    // getColumnIndex gives -1 for a column the query did not return; that field then keeps
    // whatever the no-argument constructor set.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfSound = _cursor.getColumnIndex("sound");
    final DatabaseBookmarks _item;
    _item = new DatabaseBookmarks();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfSound != -1) {
      final Sound _tmpSound;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfSound);
      _tmpSound = __dataConverter.toSound(_tmp);
      _item.setSound(_tmpSound);
    }
    return _item;
  }
}
