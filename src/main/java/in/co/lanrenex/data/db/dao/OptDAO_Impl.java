/*
 * Writes and deletes rows of the options table. Each suspend method hands a Callable to
 * CoroutinesRoom.execute. That Callable opens a transaction, runs one adapter or statement, marks
 * the transaction successful only after the write returns, and ends it in finally, so an exception
 * rolls the write back and reaches the calling coroutine. The two adapters are built once in the
 * constructor and reused by every call. upsert has no body here; it passes this DAO to the
 * interface's default body, so any insert or update it makes runs through the methods below.
 */
package in.co.lanrenex.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.entities.OptCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the options table. Rows are read as relations of FormDAO_Impl; here they are only
 * written and deleted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptDAO_Impl implements OptDAO {
  // Every write compiles its statement on this database and opens its transaction on it.
  private final RoomDatabase __db;

  // Reused by both insert overloads; a list insert runs the same INSERT once per entity, binding
  // each in turn.
  private final EntityInsertionAdapter<OptCacheEntity> __insertionAdapterOfOptCacheEntity;

  // Backs both update overloads; each entity is bound and run on its own, matched on its own id.
  private final EntityDeletionOrUpdateAdapter<OptCacheEntity> __updateAdapterOfOptCacheEntity;

  public OptDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptCacheEntity = new EntityInsertionAdapter<OptCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `options` (`id`,`ques`,`position`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptCacheEntity value) {
        // Slots follow the column list: id, ques, position, value. Only value may be NULL, and a
        // null value binds NULL instead of a string.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQues());
        stmt.bindLong(3, value.getPos());
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
      }
    };
    // With OR REPLACE, new values that clash with another row's uniqueness rule make SQLite delete
    // that other row rather than fail. An entity whose id has no row changes nothing and inserts
    // nothing.
    this.__updateAdapterOfOptCacheEntity = new EntityDeletionOrUpdateAdapter<OptCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 5 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `options` SET `id` = ?,`ques` = ?,`position` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQues());
        stmt.bindLong(3, value.getPos());
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Object insert(final OptCacheEntity obj, final Continuation<? super Long> $completion) {
    // The true argument marks the work as transactional, so Room runs the callable on its
    // transaction executor rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfOptCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends OptCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfOptCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A missing row is not an error, and the Unit result says nothing about how many rows changed.
  @Override
  public Object update(final OptCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOptCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends OptCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfOptCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One placeholder per id; an empty list gives "IN ()", which deletes nothing.
  @Override
  public Object delete(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on every call because the placeholder count follows the list size. For
        // ids [4, 9, 12] it reads DELETE FROM options WHERE id IN (?,?,?), with 4, 9 and 12 bound
        // to slots 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM options WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id binds NULL, which no IN comparison matches, so that entry removes no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens; only its execution
        // runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<OptCacheEntity> obj, final Continuation<? super Unit> $completion) {
    // The body lives in OptDAO's DefaultImpls; it receives this DAO, so its calls land on the
    // insert and update methods above.
    return OptDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  // This DAO binds only plain columns, so it needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
