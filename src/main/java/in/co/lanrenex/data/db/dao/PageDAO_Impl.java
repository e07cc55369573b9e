/*
 * Writes and deletes rows of the pages table. Each suspend method wraps its work in a Callable for
 * CoroutinesRoom.execute. The Callable begins a transaction, runs the insert or update adapter or
 * a delete statement, sets it successful only when the work returns, and ends it in finally, so a
 * failure leaves the table as it was. Both adapters are created once in the constructor and reused
 * by every call. upsert passes this DAO to the interface's default body, so whatever writes that
 * body makes go through the methods here.
 */
package in.co.lanrenex.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.entities.PageCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the pages table. Rows are read as relations of FormDAO_Impl; here they are only
 * written and deleted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageDAO_Impl implements PageDAO {
  // All statements here are compiled on this database, and all transactions are opened on it.
  private final RoomDatabase __db;

  // Shared by both insert overloads; a list insert binds and runs the one INSERT once per page.
  private final EntityInsertionAdapter<PageCacheEntity> __insertionAdapterOfPageCacheEntity;

  // Shared by both update overloads; each page is bound and run separately against its own id.
  private final EntityDeletionOrUpdateAdapter<PageCacheEntity> __updateAdapterOfPageCacheEntity;

  public PageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageCacheEntity = new EntityInsertionAdapter<PageCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `pages` (`id`,`form`,`name`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCacheEntity value) {
        // Slots follow the column list: id, form, name, position. Only name is nullable and binds
        // NULL when absent; the other three are bound as longs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getForm());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getPos());
      }
    };
    // OR REPLACE lets SQLite delete another row whose uniqueness rule the new values would break,
    // instead of failing. A page whose id has no row changes nothing and inserts nothing.
    this.__updateAdapterOfPageCacheEntity = new EntityDeletionOrUpdateAdapter<PageCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 5 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `pages` SET `id` = ?,`form` = ?,`name` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getForm());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getPos());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Object insert(final PageCacheEntity obj, final Continuation<? super Long> $completion) {
    // true marks the callable as transactional, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfPageCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends PageCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfPageCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // An id with no row is not an error; the Unit result does not report whether a row changed.
  @Override
  public Object update(final PageCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPageCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends PageCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfPageCacheEntity.handleMultiple(obj);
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
        // The placeholder count depends on the list, so the SQL is rebuilt per call. For ids [2,
        // 5] it becomes DELETE FROM pages WHERE id IN (?,?), with 2 at slot 1 and 5 at slot 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM pages WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id binds NULL; since NULL matches nothing under IN, it deletes no page.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Compiling and binding happen before the transaction opens, and only the execution is
        // inside it.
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
  public Object upsert(final List<PageCacheEntity> obj, final Continuation<? super Unit> $completion) {
    // PageDAO's DefaultImpls holds the body and gets this DAO as receiver, so its calls reach the
    // insert and update methods above.
    return PageDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  // Page columns are all plain types, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
