/*
 * Implements AnsValueDAO's suspend methods over a RoomDatabase. The constructor builds two
 * statement adapters, one for insert and one for update, that bind an AnsValuesCacheEntity's five
 * fields in column order. Each write wraps one adapter call between beginTransaction and
 * endTransaction. getAll binds the answer id, walks the cursor and rebuilds entities in the same
 * field order. upsert hands off to the interface's default body, which builds on these inserts and
 * updates.
 */
package in.co.lanrenex.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.entities.AnsValuesCacheEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the ans_value table: the value rows of each answer. Every write runs in its own
 * transaction through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnsValueDAO_Impl implements AnsValueDAO {
  // The database every method runs against; it supplies the transactions and the compiled
  // statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnsValuesCacheEntity> __insertionAdapterOfAnsValuesCacheEntity;

  private final EntityDeletionOrUpdateAdapter<AnsValuesCacheEntity> __updateAdapterOfAnsValuesCacheEntity;

  public AnsValueDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiles createQuery's SQL and rebinds it for each entity, so bind must fill all five slots
    // in column order.
    this.__insertionAdapterOfAnsValuesCacheEntity = new EntityInsertionAdapter<AnsValuesCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `ans_value` (`id`,`ans`,`ques`,`ques_key`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsValuesCacheEntity value) {
        // Nullable fields bind NULL when absent; otherwise each getter's value goes to its own
        // slot.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAns() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAns());
        }
        if (value.getQues() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getQues());
        }
        // ques_key is bound without a null check, matching the plain int that getAll builds the
        // entity with.
        stmt.bindLong(4, value.getQuesKey());
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
      }
    };
    // OR REPLACE means that if the new values clash with another row's unique key, SQLite deletes
    // that row rather than failing.
    this.__updateAdapterOfAnsValuesCacheEntity = new EntityDeletionOrUpdateAdapter<AnsValuesCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 6 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `ans_value` SET `id` = ?,`ans` = ?,`ques` = ?,`ques_key` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnsValuesCacheEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAns() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAns());
        }
        if (value.getQues() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getQues());
        }
        stmt.bindLong(4, value.getQuesKey());
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  // Returns the new rowid, or -1 when OR IGNORE skipped an id that already exists.
  @Override
  public Object insert(final AnsValuesCacheEntity obj, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction dispatcher; the returned Object is the
    // suspend result in the form Kotlin compiles it to.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in the finally block commits only after setTransactionSuccessful; if the
        // insert throws, it rolls back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfAnsValuesCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends AnsValuesCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // An empty list commits nothing and returns an empty list.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfAnsValuesCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // An entity whose id matches no row changes zero rows without error; handle's count is dropped,
  // since Unit is returned.
  @Override
  public Object update(final AnsValuesCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAnsValuesCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends AnsValuesCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfAnsValuesCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every value row of one answer; an empty list when it has none.
  @Override
  public Object getAll(final String ansUuid,
      final Continuation<? super List<AnsValuesCacheEntity>> $completion) {
    final String _sql = "SELECT * FROM ans_value WHERE ans = ?";
    // Takes a pooled statement sized for one argument; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ansUuid binds NULL, and ans = NULL is never true in SQL, so getAll(null) returns an
    // empty list.
    if (ansUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ansUuid);
    }
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the query outside a transaction, since a single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AnsValuesCacheEntity>>() {
      @Override
      public List<AnsValuesCacheEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once, before the loop, so their order in the table does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
          final int _cursorIndexOfQues = CursorUtil.getColumnIndexOrThrow(_cursor, "ques");
          final int _cursorIndexOfQuesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ques_key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Sized to the row count so the list does not grow while it fills.
          final List<AnsValuesCacheEntity> _result = new ArrayList<AnsValuesCacheEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnsValuesCacheEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAns;
            if (_cursor.isNull(_cursorIndexOfAns)) {
              _tmpAns = null;
            } else {
              _tmpAns = _cursor.getString(_cursorIndexOfAns);
            }
            final Integer _tmpQues;
            if (_cursor.isNull(_cursorIndexOfQues)) {
              _tmpQues = null;
            } else {
              _tmpQues = _cursor.getInt(_cursorIndexOfQues);
            }
            final int _tmpQuesKey;
            _tmpQuesKey = _cursor.getInt(_cursorIndexOfQuesKey);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // The arguments follow the entity constructor's order: id, ans, ques, ques_key, value.
            _item = new AnsValuesCacheEntity(_tmpId,_tmpAns,_tmpQues,_tmpQuesKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws. The statement must not be used after release, because the
          // pool can hand it to another query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Kotlin puts the interface's default body in AnsValueDAO.DefaultImpls; this passes itself and
  // the list through and returns that call's result.
  @Override
  public Object upsert(final List<AnsValuesCacheEntity> obj, final Continuation<? super Unit> $completion) {
    return AnsValueDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  // Empty, because every column maps to a string or an integer and needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
