/*
 * Writes features_attr rows for coroutine callers. Each method hands a Callable to
 * CoroutinesRoom.execute, which runs it off the calling thread and resumes the Continuation with
 * the Callable's result. Each Callable wraps a single adapter call in its own begin,
 * mark-successful and end transaction. The insertion and update adapters are built once in the
 * constructor and reused for every call; each turns a FeatAttrCacheEntity into bound statement
 * arguments. upsert hands the list to the interface's default body, passing this DAO along.
 */
package in.co.lanrenex.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.entities.FeatAttrCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the features_attr table. Rows are only written here; they are read as the attr
 * relation of FeatDAO_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatAttrDAO_Impl implements FeatAttrDAO {
  // Every adapter and transaction in this class runs against this database; the constructor builds
  // both adapters on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeatAttrCacheEntity> __insertionAdapterOfFeatAttrCacheEntity;

  private final EntityDeletionOrUpdateAdapter<FeatAttrCacheEntity> __updateAdapterOfFeatAttrCacheEntity;

  public FeatAttrDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatAttrCacheEntity = new EntityInsertionAdapter<FeatAttrCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `features_attr` (`id`,`feat`,`key`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatAttrCacheEntity value) {
        // id is a primitive and is always bound. The three text columns bind SQL NULL when their
        // getter returns null, so a null field is stored as NULL and bindString is never called
        // with it.
        stmt.bindLong(1, value.getId());
        if (value.getFeat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeat());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
      }
    };
    // OR REPLACE means an update that collides with a uniqueness constraint removes the other row
    // instead of failing. An entity whose id is not in the table matches nothing, and no row is
    // inserted for it.
    this.__updateAdapterOfFeatAttrCacheEntity = new EntityDeletionOrUpdateAdapter<FeatAttrCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 5 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `features_attr` SET `id` = ?,`feat` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatAttrCacheEntity value) {
        // Slots 1 to 4 bind the same fields in the same order as the insert adapter, so a column
        // added to one bind must be added to the other.
        stmt.bindLong(1, value.getId());
        if (value.getFeat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeat());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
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
  public Object insert(final FeatAttrCacheEntity obj, final Continuation<? super Long> $completion) {
    // The true argument tells CoroutinesRoom the work is transactional, and the Callable also
    // opens its own transaction. The id is returned only after setTransactionSuccessful, so
    // endTransaction commits it. If the adapter throws, endTransaction runs without the success
    // mark and the insert is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfFeatAttrCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends FeatAttrCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfFeatAttrCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final FeatAttrCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE once. The affected-row count is dropped,
          // so updating a missing id finishes without error.
          __updateAdapterOfFeatAttrCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends FeatAttrCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfFeatAttrCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<FeatAttrCacheEntity> obj, final Continuation<? super Unit> $completion) {
    // Delegates to the interface's default body and passes this DAO as the one it works through.
    return FeatAttrDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  // No type converters are needed because every column here binds as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
