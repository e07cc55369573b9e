/*
 * Stores and removes the attribute rows of survey area geometries, each row holding one key and
 * value for the geometry named in feat. Suspend methods wrap their SQL in a Callable run by
 * CoroutinesRoom.execute, and each write commits inside its own transaction, which a thrown
 * exception rolls back. Inserts and updates bind through two adapters built in the constructor.
 * delete clears every row of one geometry through a shared statement, and the list upsert hands
 * off to the default body declared on SurAreaGeomAttrDAO.
 */
package in.co.lanrenex.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the survey_area_geom_attr table, the attributes of each survey area geometry.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurAreaGeomAttrDAO_Impl implements SurAreaGeomAttrDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurAreaGeomAttrCacheEntity> __insertionAdapterOfSurAreaGeomAttrCacheEntity;

  private final EntityDeletionOrUpdateAdapter<SurAreaGeomAttrCacheEntity> __updateAdapterOfSurAreaGeomAttrCacheEntity;

  // delete reuses this statement; each acquire is paired with a release in a finally block so the
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only query text and binding rules are set up here; nothing touches the database until a method
  // runs.
  public SurAreaGeomAttrDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurAreaGeomAttrCacheEntity = new EntityInsertionAdapter<SurAreaGeomAttrCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `survey_area_geom_attr` (`id`,`feat`,`key`,`value`) VALUES (?,?,?,?)";
      }

      // Slots follow createQuery: 1 is id, 2 is feat, 3 is key and 4 is value. Null text binds
      // NULL, and id is always bound as a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, SurAreaGeomAttrCacheEntity value) {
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
    this.__updateAdapterOfSurAreaGeomAttrCacheEntity = new EntityDeletionOrUpdateAdapter<SurAreaGeomAttrCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 5 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `survey_area_geom_attr` SET `id` = ?,`feat` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
      }

      // Slots 1 to 4 bind as in the insert adapter, and OR REPLACE lets a uniqueness conflict from
      // the new values delete the other row instead of failing.
      @Override
      public void bind(SupportSQLiteStatement stmt, SurAreaGeomAttrCacheEntity value) {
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
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // feat holds the id of the geometry the attributes belong to.
        final String _query = "DELETE FROM survey_area_geom_attr WHERE feat = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SurAreaGeomAttrCacheEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Any exception skips setTransactionSuccessful, so endTransaction in the finally block
          // rolls the insert back.
          final long _result = __insertionAdapterOfSurAreaGeomAttrCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends SurAreaGeomAttrCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfSurAreaGeomAttrCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SurAreaGeomAttrCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is dropped, so an entity whose id has no row passes
          // without error.
          __updateAdapterOfSurAreaGeomAttrCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends SurAreaGeomAttrCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfSurAreaGeomAttrCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every attribute of one geometry.
  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins and released only
        // after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and since feat = NULL is never true in SQL, the call then deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // For example, delete("g1") removes every row whose feat is g1; zero matching rows is
          // not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final List<SurAreaGeomAttrCacheEntity> obj, final Continuation<? super Unit> $completion) {
    // Passing this makes this DAO the receiver of the interface's default upsert body, reached
    // through DefaultImpls.
    return SurAreaGeomAttrDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  // No converters are needed because every column is bound as a plain number or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
