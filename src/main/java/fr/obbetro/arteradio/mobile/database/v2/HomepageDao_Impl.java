/*
 * Caches the home page in the homepage table, keyed by uuid, together with its title, its
 * description and its list of HomeBlock entries. The block list is stored as one string through
 * DataConverter. insertAll writes a page, deleteAll clears the table, and getHomepage exposes the
 * first stored row as LiveData that re-reads after each committed change. Since rows are keyed by
 * uuid, inserting a page with a new uuid adds a row instead of replacing the old one, and the read
 * shows whichever row the query returns first.
 */
package fr.obbetro.arteradio.mobile.database.v2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.obbetro.arteradio.mobile.model.v2.DataConverter;
import fr.obbetro.arteradio.mobile.model.v2.HomeBlock;
import fr.obbetro.arteradio.mobile.model.v2.HomePage;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class HomepageDao_Impl implements HomepageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomePage> __insertionAdapterOfHomePage;

  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomepageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePage = new EntityInsertionAdapter<HomePage>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder order in bind: uuid is 1, title 2, description 3 and
        // homeBlocks 4.
        return "INSERT OR REPLACE INTO `homepage` (`uuid`,`title`,`description`,`homeBlocks`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePage value) {
        // Each null string field is bound as NULL in its column, and so is a null converted block
        // list.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final String _tmp;
        // The whole block list is turned into the single text value of the homeBlocks column.
        _tmp = __dataConverter.fromHomeBlockList(value.getHomeBlocks());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM homepage";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final HomePage homepage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // One page is written per call, in its own transaction. An exception skips
    // setTransactionSuccessful, so endTransaction rolls the write back.
    try {
      __insertionAdapterOfHomePage.insert(homepage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released only after the transaction ends. Once the commit lands,
    // observers of getHomepage receive null.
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
  public LiveData<HomePage> getHomepage() {
    final String _sql = "SELECT * FROM homepage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // homepage is keyed by the page's uuid and has no id column, so, as in ThemesExplorerDAO_Impl,
    // the query's "where id = 'HOMEPAGE'" is left out and the one cached row is read. Emits null
    // while the table is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"homepage"}, false, new Callable<HomePage>() {
      @Override
      public HomePage call() throws Exception {
        // Runs on Room's query executor on each re-read. The cursor is closed in finally even if
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final HomePage _result;
          if(_cursor.moveToFirst()) {
            _result = __readHomepage(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-read shares this statement, so it is released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * HomePage has no no-arg constructor, so every column is read before the object is built.
   */
  private HomePage __readHomepage(Cursor _cursor) {
    // Unlike the other row readers here, a missing column throws from getColumnIndexOrThrow
    // instead of being skipped.
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfHomeBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "homeBlocks");
    final String _tmpUuid;
    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
    final String _tmpTitle;
    // title and description are checked with isNull, so a NULL column yields null rather than
    // whatever getString returns for it.
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpDescription;
    if (_cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
    }
    final List<HomeBlock> _tmpHomeBlocks;
    final String _tmp;
    // There is no isNull check here. The raw string, possibly null, goes straight to
    // toHomeBlockList, and its result is passed to the constructor as is.
    _tmp = _cursor.getString(_cursorIndexOfHomeBlocks);
    _tmpHomeBlocks = __dataConverter.toHomeBlockList(_tmp);
    return new HomePage(_tmpUuid, _tmpTitle, _tmpDescription, _tmpHomeBlocks);
  }
}
