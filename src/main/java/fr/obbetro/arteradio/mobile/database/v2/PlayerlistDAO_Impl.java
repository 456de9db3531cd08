/*
 * Persists the player's list in playerlist_v2. Each row holds a numeric id, the sounds as a
 * converted ContentEntity list and alluuids as a converted string list. insert writes one row and
 * returns its row id, and deleteAll clears the table. getPlayerlist reads every row at once on the
 * calling thread rather than through LiveData, so its result does not follow later writes.
 */
package fr.obbetro.arteradio.mobile.database.v2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.obbetro.arteradio.mobile.model.v2.DataConverter;
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PlayerlistDAO_Impl implements PlayerlistDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabasePlayerlist> __insertionAdapterOfDatabasePlayerlist;

  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlayerlistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabasePlayerlist = new EntityInsertionAdapter<DatabasePlayerlist>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite hands out the next id; a known id replaces its row.
        return "INSERT OR REPLACE INTO `playerlist_v2` (`id`,`sounds`,`alluuids`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabasePlayerlist value) {
        // Works with nullif: a new DatabasePlayerlist with id 0 gets a fresh id, while one read
        // back with its id replaces that row.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Both lists are serialised to text. A null result from either converter stores NULL in
        // its column.
        _tmp = __dataConverter.fromContentEntityArrayList(value.getSounds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromStringList(value.getAlluuids());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playerlist_v2";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DatabasePlayerlist playerlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row id of the written row, such as the newly assigned
      // id when 0 was bound. The value is returned only after setTransactionSuccessful, and
      // endTransaction in finally commits before the caller gets it.
      long _result = __insertionAdapterOfDatabasePlayerlist.insertAndReturnId(playerlist);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released after the transaction ends. If the delete throws, the finally
    // block still ends the transaction and frees the statement.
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
  public List<DatabasePlayerlist> getPlayerlist() {
    final String _sql = "SELECT * FROM playerlist_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking read on the calling thread. An empty table gives an empty list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DatabasePlayerlist> _result = new ArrayList<DatabasePlayerlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DatabasePlayerlist _item;
        _item = __readPlayerlist(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned right after the cursor closes, because it serves only
      // this one read.
      _statement.release();
    }
  }

  private DatabasePlayerlist __readPlayerlist(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfSounds = _cursor.getColumnIndex("sounds");
    final int _cursorIndexOfAlluuids = _cursor.getColumnIndex("alluuids");
    final DatabasePlayerlist _item;
    _item = new DatabasePlayerlist();
    // A column missing from the cursor is skipped, so that field keeps the value the no-arg
    // constructor set.
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfSounds != -1) {
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfSounds);
      _item.setSounds(__dataConverter.toContentEntityArrayList(_tmp));
    }
    if (_cursorIndexOfAlluuids != -1) {
      final String _tmp_1;
      _tmp_1 = _cursor.getString(_cursorIndexOfAlluuids);
      _item.setAlluuids(__dataConverter.toStringList(_tmp_1));
    }
    return _item;
  }
}
