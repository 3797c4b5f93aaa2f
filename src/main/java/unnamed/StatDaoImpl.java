/*
 * Implements the Stat data-access interface on Room. Each SQL text and column name comes from
 * StringDecoder calls rather than literals. A Stat maps to seven positional columns: bindStat
 * writes them in order on insert, and getPendingStats reads them back by name, with booleans
 * stored as 1/0. Writes run inside a Room transaction that is rolled back unless it is marked
 * successful, and cursors, pooled queries and shared statements are released in finally blocks.
 * Every method reads the clock on entry and again at exit, and prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatEventDao {
  /**
   * The Room database that owns every statement, cursor and transaction used below; all methods go
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by insert and insertAll; its query and bind order must agree
   * with the column order in bindStat.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Used only by deleteUploaded; its SQL is built in createQuery and the compiled statement is
   * shared between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  /**
   * Used only by resetUploadFlags, in the same acquire/release pattern as
   * __preparedStmtOfDeleteExpired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created with a raw type, so bind receives an Object and must cast it to Stat;
    // passing any other type fails with ClassCastException.
    this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Timing pattern repeated throughout: start is taken before the work and end after it, and
        // a message is printed only if the difference exceeds diffTime.
        long start = System.currentTimeMillis();
        String obfuscated = StringDecoder.decode(new byte[]{}
        ,new byte[]{});
        long end = System.currentTimeMillis();
        long diffTime = 1714356973431l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
        return obfuscated;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
          long start = System.currentTimeMillis();
          bindStat(stmt, (Stat) value);
          long end = System.currentTimeMillis();
          long diffTime = 1714356973431l;
          if(end - start > diffTime) {
              System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
          }
      }

      // Binds positional parameters 1 to 7 as id, sessionId, eventName, content, statCacheTime,
      // uploadEnable and uploadSuccess. A null string field is bound as SQL NULL rather than
      // passed to bindString.
      public void bindStat(final SupportSQLiteStatement statement,
          final Stat entity) {
        long start = System.currentTimeMillis();
        statement.bindLong(1, entity.id);
        if (entity.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.sessionId);
        }
        if (entity.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eventName);
        }
        if (entity.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.content);
        }
        statement.bindLong(5, entity.statCacheTime);
        // Booleans are stored as integers, so true becomes 1 and false becomes 0; getPendingStats
        // turns them back with a != 0 check.
        final int _tmp = entity.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
          long end = System.currentTimeMillis();
          long diffTime = 1714356973431l;
          if(end - start > diffTime) {
              System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
          }
      }
    };
    // Room compiles the SQL returned by createQuery and caches the statement, so repeated
    // deleteUploaded calls reuse one compiled statement while it is not in use.
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        final String _tmp;
        _tmp = StringDecoder.decode(new byte[]{}
        ,new byte[]{});
        String obfuscated = StringDecoder.decode(new byte[]{}
        ,new byte[]{});
        long end = System.currentTimeMillis();
        long diffTime = 1714356973431l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
        return obfuscated;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        final String _tmp;
        _tmp = StringDecoder.decode(new byte[]{}
        ,new byte[]{});
        String obfuscated = StringDecoder.decode(new byte[]{}
        ,new byte[]{});
        long end = System.currentTimeMillis();
        long diffTime = 1714356973431l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
        return obfuscated;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
      long start = System.currentTimeMillis();
      List obfuscated = Collections.emptyList();
      long end = System.currentTimeMillis();
      long diffTime = 1714356973432l;
      if(end - start > diffTime) {
          System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      }
      return obfuscated;
  }

  @Override
  public void insertAll(final List<Stat> stats) {
      long start = System.currentTimeMillis();
    // Room rejects this blocking call when run inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The adapter binds and executes each Stat in turn. Because all of them run in one
      // transaction, an exception on any element rolls back the whole batch.
      this.__insertionAdapterOfStat.insert(stats);
      // Marks the transaction as committed; if insert throws first, this is skipped and
      // endTransaction rolls back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
        long end = System.currentTimeMillis();
        long diffTime = 1714356973431l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }

  @Override
  public void insert(final Stat stat) {
      long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // A single-entity insert still uses an explicit transaction, the same as insertAll.
      this.__insertionAdapterOfStat.insert(stat);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
        long end = System.currentTimeMillis();
        long diffTime = 1714356973431l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }

  @Override
  public List<Stat> getPendingStats() {
      long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}
        ,new byte[]{});
    final String _sql;
    _sql = StringDecoder.decode(new byte[]{}
        ,new byte[]{});
    // The query takes zero bind arguments; the pooled RoomSQLiteQuery must be released after the
    // cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // The false and null arguments mean no cursor copy and no cancellation signal; the cursor is
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the result does not matter, but a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
      // Sized from the row count so the list does not grow while rows are added; an empty result
      // returns an empty list, not null.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        // Nullable text columns are checked with isNull first, so SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value reads as true, for example 1 becomes true and 0 becomes false.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to its pool, on both the normal path and
      // the exception path.
      _cursor.close();
      _statement.release();
        long end = System.currentTimeMillis();
        long diffTime = 1714356973432l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }

  @Override
  public int countPending() {
      long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}
        ,new byte[]{});
    final String _sql;
    _sql = StringDecoder.decode(new byte[]{}
        ,new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the first column of the first row as the count; if the cursor has no row, the result
      // is 0.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
        long end = System.currentTimeMillis();
        long diffTime = 1714356973432l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }

  @Override
  public void markUploaded(final List<String> sessionIds) {
      long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call because the number of placeholders depends on the list
    // size, so no shared statement is used here.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
    // Appends one placeholder per id, separated by commas; for three ids this writes ?,?,? and the
    // ids bind to indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
    final String _sql;
    _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows list order starting at index 1, and a null id is bound as SQL NULL;
    // duplicate ids are bound as separate placeholders.
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound outside the transaction, and only its execution is
    // committed or rolled back.
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
        long end = System.currentTimeMillis();
        long diffTime = 1714356973432l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }

  @Override
  public void markForUpload(final List<String> sessionIds) {
      long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Builds its SQL and binds ids exactly as markUploaded does, differing only in the decoded
    // text placed around the placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
    final String _sql;
    _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.beginTransaction();
    try {
      // The executeUpdateDelete row count is discarded, so callers cannot tell how many rows
      // changed.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
        long end = System.currentTimeMillis();
        long diffTime = 1714356973432l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }

  @Override
  public void deleteUploaded() {
      long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be released after use or later calls cannot
    // reuse it.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteExpired.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released only after endTransaction, so the statement is handed back whether the execution
      // committed or rolled back.
      this.__preparedStmtOfDeleteExpired.release(_stmt);
        long end = System.currentTimeMillis();
        long diffTime = 1714356973432l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }

  @Override
  public void resetUploadFlags() {
      long start = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Same pattern as deleteUploaded, but using the other shared statement, and released in the
    // finally block below.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
        long end = System.currentTimeMillis();
        long diffTime = 1714356973432l;
        if(end - start > diffTime) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
        }
    }
  }
}
