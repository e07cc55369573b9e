/*
 * Writes question rows into the `questions` table through Room, and each public method is a
 * suspend function that runs its work through CoroutinesRoom.execute. Insert and update bind the
 * same twelve columns in the same order: nullable fields become SQL NULL and the boolean mand is
 * stored as 0 or 1. Every write runs inside its own transaction on the shared database, so a
 * failure in the middle of a batch rolls back the whole batch. Delete builds its IN list to fit
 * the number of ids it is given. Upsert holds no SQL of its own and hands the list, together with
 * this instance, to the interface's default implementation.
 */
package in.co.lanrenex.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.entities.QuesCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the questions table. Rows are read as relations of FormDAO_Impl; here they are only
 * written and deleted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuesDAO_Impl implements QuesDAO {
  // The database that compiles every statement and owns every transaction here; both adapters are
  // built against it in the constructor.
  private final RoomDatabase __db;

  // Keeps one prepared INSERT that both insert overloads reuse for each entity.
  private final EntityInsertionAdapter<QuesCacheEntity> __insertionAdapterOfQuesCacheEntity;

  // Although its base type also covers deletion, this adapter only ever runs the UPDATE that its
  // createQuery returns.
  private final EntityDeletionOrUpdateAdapter<QuesCacheEntity> __updateAdapterOfQuesCacheEntity;

  public QuesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuesCacheEntity = new EntityInsertionAdapter<QuesCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `questions` (`id`,`page`,`title`,`position`,`type`,`question`,`mand`,`minimum`,`maximum`,`default_val`,`default_type`,`prefix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuesCacheEntity value) {
        // Slots 1 to 12 must line up with the column list in createQuery, and the update adapter's
        // bind depends on the same order, so a change to one column means changing all three
        // places; id, page and position are bound as plain longs and are never null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPage());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getPos());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getQues() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQues());
        }
        final int _tmp;
        // mand is a boolean in the entity but an integer in the table, so true is stored as 1 and
        // false as 0.
        _tmp = value.getMand() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // minimum and maximum can be null in the entity: null is bound as SQL NULL, and any other
        // value is unboxed, so 5 is bound as the long 5.
        if (value.getMinimum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMinimum());
        }
        if (value.getMaximum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaximum());
        }
        if (value.getDefaultVal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDefaultVal());
        }
        if (value.getDefaultType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDefaultType());
        }
        if (value.getPrefix() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrefix());
        }
      }
    };
    this.__updateAdapterOfQuesCacheEntity = new EntityDeletionOrUpdateAdapter<QuesCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 13 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `questions` SET `id` = ?,`page` = ?,`title` = ?,`position` = ?,`type` = ?,`question` = ?,`mand` = ?,`minimum` = ?,`maximum` = ?,`default_val` = ?,`default_type` = ?,`prefix` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuesCacheEntity value) {
        // Slots 1 to 12 repeat the insert binding exactly; only slot 13 is extra.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPage());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getPos());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getQues() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQues());
        }
        final int _tmp;
        _tmp = value.getMand() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getMinimum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMinimum());
        }
        if (value.getMaximum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaximum());
        }
        if (value.getDefaultVal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDefaultVal());
        }
        if (value.getDefaultType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDefaultType());
        }
        if (value.getPrefix() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrefix());
        }
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public Object insert(final QuesCacheEntity obj, final Continuation<? super Long> $completion) {
    // The true argument tells Room to run the callable as transactional work, and the returned
    // Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If insertAndReturnId throws, setTransactionSuccessful is never reached, so
          // endTransaction rolls the insert back.
          final long _result = __insertionAdapterOfQuesCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends QuesCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfQuesCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final QuesCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of affected rows is discarded, so an entity whose id has no row in the table
          // changes nothing and raises no error.
          __updateAdapterOfQuesCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends QuesCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfQuesCacheEntity.handleMultiple(obj);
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
        // The SQL is rebuilt on every call because the number of placeholders depends on the list
        // size; three ids give "DELETE FROM questions WHERE id IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM questions WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Bind indexes start at 1. A null id is bound as NULL, which no row can match inside IN,
        // so that slot removes nothing.
        int _argIndex = 1;
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens; only
        // executeUpdateDelete runs inside it.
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
  public Object upsert(final List<QuesCacheEntity> obj, final Continuation<? super Unit> $completion) {
    // No transaction is opened here. Any atomicity across the list depends on the default
    // implementation that receives this DAO.
    return QuesDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  // No type converters are needed because every column is bound as a long, a string or a 0/1
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
