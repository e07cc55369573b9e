/*
 * Reads and writes survey_area rows as SurAreaCacheEntity objects for coroutine callers. Every
 * method wraps its work in a Callable that CoroutinesRoom.execute runs against __db, and the
 * caller suspends until it finishes. Writes begin a transaction, mark it successful only after the
 * statement returns, and end it in a finally block, so a thrown exception rolls the change back.
 * Inserts and updates bind entity fields through two adapters built once in the constructor.
 * updatePos uses a shared statement that each call acquires, binds and releases, and the upsert
 * overloads hand off to the default body declared on SurAreaDAO.
 */
package in.co.lanrenex.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.Converters;
import in.co.lanrenex.data.db.entities.SurAreaCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the survey_area table. attr_head is stored as text through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurAreaDAO_Impl implements SurAreaDAO {
  // Every adapter and query below reaches the database only through this instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurAreaCacheEntity> __insertionAdapterOfSurAreaCacheEntity;

  // One instance serves both directions: fromStrList when binding attr_head, and toStrList when
  // reading it back.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<SurAreaCacheEntity> __updateAdapterOfSurAreaCacheEntity;

  // updatePos reuses this statement; every acquire is matched by a release in a finally block so
  // the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePos;

  // No SQL runs here: each adapter and the shared statement only hold their query text until first
  // use compiles it.
  public SurAreaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurAreaCacheEntity = new EntityInsertionAdapter<SurAreaCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `survey_area` (`id`,`proj`,`color`,`attr_head`,`lbl_field`,`lbl_color`,`transparency`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Slots follow the column order in createQuery, from 1 for id through 8 for position. Each
      // nullable text field binds NULL when absent, while id, proj, transparency and pos are bound
      // as numbers and are never NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, SurAreaCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProj());
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        final String _tmp;
        // attr_head is converted before binding, and a null result from the converter is stored as
        // NULL.
        _tmp = __converters.fromStrList(value.getAttrHead());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLblField() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLblField());
        }
        if (value.getLblColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLblColor());
        }
        stmt.bindLong(7, value.getTransparency());
        stmt.bindLong(8, value.getPos());
      }
    };
    this.__updateAdapterOfSurAreaCacheEntity = new EntityDeletionOrUpdateAdapter<SurAreaCacheEntity>(__db) {
      // OR REPLACE means a uniqueness conflict caused by the new values deletes the other row
      // instead of failing the update.
      @Override
      public String createQuery() {
        // The key is bound again at slot 9 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `survey_area` SET `id` = ?,`proj` = ?,`color` = ?,`attr_head` = ?,`lbl_field` = ?,`lbl_color` = ?,`transparency` = ?,`position` = ? WHERE `id` = ?";
      }

      // Slots 1 to 8 are bound exactly as in the insert adapter, so both statements store each
      // field the same way.
      @Override
      public void bind(SupportSQLiteStatement stmt, SurAreaCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProj());
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        final String _tmp;
        _tmp = __converters.fromStrList(value.getAttrHead());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getLblField() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLblField());
        }
        if (value.getLblColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLblColor());
        }
        stmt.bindLong(7, value.getTransparency());
        stmt.bindLong(8, value.getPos());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfUpdatePos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE survey_area SET position = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SurAreaCacheEntity obj, final Continuation<? super Long> $completion) {
    // The true flag marks this as a write, so Room runs the Callable on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If binding or the insert throws, setTransactionSuccessful is skipped and
          // endTransaction in the finally block rolls back.
          final long _result = __insertionAdapterOfSurAreaCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends SurAreaCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfSurAreaCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SurAreaCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE, but the count of changed rows is dropped,
          // so an entity whose id has no row changes nothing and raises no error.
          __updateAdapterOfSurAreaCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends SurAreaCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfSurAreaCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The survey area with this id, or null when there is none.
  @Override
  public Object get(final int id, final Continuation<? super SurAreaCacheEntity> $completion) {
    final String _sql = "SELECT * FROM survey_area WHERE id = ?";
    // The query object comes from a shared pool with one argument slot and goes back to it in the
    // finally block below, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read outside a transaction; the query is built and bound before the
    // Callable, so id is fixed before the call starts.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SurAreaCacheEntity>() {
      @Override
      public SurAreaCacheEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up before any row is read, so a missing column throws even when no
          // row matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAttrHead = CursorUtil.getColumnIndexOrThrow(_cursor, "attr_head");
          final int _cursorIndexOfLblField = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_field");
          final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final SurAreaCacheEntity _result;
          // Only the first row is read.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // Number columns are read without a null check; Android's SQLite cursor returns 0 for
            // a NULL there.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProj;
            _tmpProj = _cursor.getInt(_cursorIndexOfProj);
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAttrHead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAttrHead);
            }
            final List<String> _tmpAttrHead;
            // toStrList receives null whenever attr_head holds NULL.
            _tmpAttrHead = __converters.toStrList(_tmp);
            final String _tmpLblField;
            if (_cursor.isNull(_cursorIndexOfLblField)) {
              _tmpLblField = null;
            } else {
              _tmpLblField = _cursor.getString(_cursorIndexOfLblField);
            }
            final String _tmpLblColor;
            if (_cursor.isNull(_cursorIndexOfLblColor)) {
              _tmpLblColor = null;
            } else {
              _tmpLblColor = _cursor.getString(_cursorIndexOfLblColor);
            }
            final int _tmpTransparency;
            _tmpTransparency = _cursor.getInt(_cursorIndexOfTransparency);
            final int _tmpPos;
            _tmpPos = _cursor.getInt(_cursorIndexOfPos);
            // Constructor arguments follow the table's column order, ending with transparency and
            // then position.
            _result = new SurAreaCacheEntity(_tmpId,_tmpProj,_tmpColor,_tmpAttrHead,_tmpLblField,_tmpLblColor,_tmpTransparency,_tmpPos);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run even if reading throws, so the pooled
          // query always goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // pos fills the first placeholder and id the second, in the order of the SQL.
  @Override
  public Object updatePos(final int id, final int pos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins, and it is released
        // after endTransaction in the finally block, so a failure still returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePos.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pos);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // For example, updatePos(7, 3) runs SET position = 3 WHERE id = 7. The count of changed
          // rows is dropped, so an unknown id changes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePos.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final SurAreaCacheEntity obj, final Continuation<? super Unit> $completion) {
    // Passing this makes this DAO the receiver of the interface's default upsert body, reached
    // through DefaultImpls.
    return SurAreaDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  @Override
  public Object upsert(final List<SurAreaCacheEntity> obj, final Continuation<? super Unit> $completion) {
    return SurAreaDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // List columns go through the Converters field directly, so nothing has to be supplied.
    return Collections.emptyList();
  }
}
