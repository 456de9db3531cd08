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
import fr.obbetro.arteradio.mobile.model.v2.Classics;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ClassicsDao_Impl implements ClassicsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Classics> __insertionAdapterOfClassics;

  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClassicsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassics = new EntityInsertionAdapter<Classics>(__db) {
      @Override
      public String createQuery() {
        // The id is written as given (classics has no AUTOINCREMENT), so a row with the same id is
        // replaced.
        return "INSERT OR REPLACE INTO `classics` (`id`,`classics`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Classics value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The classics collection is stored as one converted string. A null result is stored as NULL.
        _tmp = __dataConverter.fromContentEntity(value.getClassics());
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
        final String _query = "DELETE FROM classics";
        return _query;
      }
    };
  }

  /**
   * Despite the name, this writes a single Classics row in its own transaction.
   */
  @Override
  public void insertAll(final Classics classics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassics.insert(classics);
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
  public LiveData<Classics> getClassics() {
    final String _sql = "select * from classics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in ThemesExplorerDAO_Impl, the query's "where id = 'CLASSICS'" is left out, since it can
    // match no INTEGER id. Emits null while the table is empty. If several rows exist, only the
    // first is read. The query re-runs on each change to classics.
    return __db.getInvalidationTracker().createLiveData(new String[]{"classics"}, false, new Callable<Classics>() {
      @Override
      public Classics call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Classics _result;
          if(_cursor.moveToFirst()) {
            _result = __readClassics(_cursor);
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
  private Classics __readClassics(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfClassics = _cursor.getColumnIndex("classics");
    final Classics _item;
    _item = new Classics();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfClassics != -1) {
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfClassics);
      _item.setClassics(__dataConverter.toContentEntity(_tmp));
    }
    return _item;
  }
}
