/*
 * Room data-access implementation for the survey_area_geom table. Each public method wraps its
 * work in a Callable, and CoroutinesRoom.execute runs it as a suspend call inside a database
 * transaction, returning the result through the supplied Continuation. Single and list inserts
 * share one INSERT OR IGNORE adapter, and single and list updates share one UPDATE OR REPLACE
 * adapter. Both adapters bind the same six columns in the same order, turning the surveyor list
 * into a string through a shared Converters instance. Deletes go either by proj through one reused
 * prepared statement or by a list of ids through SQL built on each call, and upsert hands off to
 * the interface's default body.
 */
package in.co.lanrenex.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.Converters;
import in.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurAreaGeomDAO_Impl implements SurAreaGeomDAO {
  private final RoomDatabase __db;

  // One converter instance serves both the insert and the update binders; fromIntList turns the
  // surveyor list into the text stored in column 5.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<SurAreaGeomCacheEntity> __insertionAdapterOfSurAreaGeomCacheEntity;

  private final EntityDeletionOrUpdateAdapter<SurAreaGeomCacheEntity> __deletionAdapterOfSurAreaGeomCacheEntity;

  private final EntityDeletionOrUpdateAdapter<SurAreaGeomCacheEntity> __updateAdapterOfSurAreaGeomCacheEntity;

  // Compiled once and shared across delete-by-proj calls, so each call must acquire it and later
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SurAreaGeomDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurAreaGeomCacheEntity = new EntityInsertionAdapter<SurAreaGeomCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a key or uniqueness constraint is skipped without
        // raising an error, and the insert reports -1 for it instead of a row id.
        return "INSERT OR IGNORE INTO `survey_area_geom` (`id`,`proj`,`survey_area`,`supervisor`,`surveyors`,`geom`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurAreaGeomCacheEntity value) {
        // Placeholders are 1-based and follow the column order in the query; nullable fields bind
        // SQL NULL because the bind calls reject null values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // proj and surveyArea are bound with no null check, so their getters must always yield a
        // value.
        stmt.bindLong(2, value.getProj());
        stmt.bindLong(3, value.getSurveyArea());
        if (value.getSupervisor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSupervisor());
        }
        final String _tmp;
        // A null result from the converter is stored as NULL rather than as text.
        _tmp = __converters.fromIntList(value.getSurveyors());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getGeom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGeom());
        }
      }
    };
    this.__deletionAdapterOfSurAreaGeomCacheEntity = new EntityDeletionOrUpdateAdapter<SurAreaGeomCacheEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `survey_area_geom` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurAreaGeomCacheEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSurAreaGeomCacheEntity = new EntityDeletionOrUpdateAdapter<SurAreaGeomCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both assigned and matched, so the row keeps its key; OR REPLACE means a
        // uniqueness conflict caused by the new values removes the other row instead of failing
        // the update.
        return "UPDATE OR REPLACE `survey_area_geom` SET `id` = ?,`proj` = ?,`survey_area` = ?,`supervisor` = ?,`surveyors` = ?,`geom` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurAreaGeomCacheEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getProj());
        stmt.bindLong(3, value.getSurveyArea());
        if (value.getSupervisor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSupervisor());
        }
        final String _tmp;
        _tmp = __converters.fromIntList(value.getSurveyors());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getGeom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGeom());
        }
        // Slot 7 feeds the WHERE clause, so the row to change is found by the entity's current id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The pattern is bound from a number with no wildcard characters, so LIKE compares the
        // stored proj as text: 12 matches 12 but not 123.
        final String _query = "DELETE FROM survey_area_geom WHERE proj LIKE ?";
        return _query;
      }
    };
  }

  // Inserts one row on Room's transaction path and yields its new row id, or -1 when OR IGNORE
  // skipped it.
  @Override
  public Object insert(final SurAreaGeomCacheEntity obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Success is marked before endTransaction, which commits; if the insert throws, the
        // finally block ends the transaction unmarked and it rolls back.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfSurAreaGeomCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the row whose id matches obj; when no row matches, nothing changes and no error is
  // raised.
  @Override
  public Object update(final SurAreaGeomCacheEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSurAreaGeomCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every entity in one transaction and returns one id per entity in list order, with -1
  // for each one skipped.
  @Override
  public Object insert(final List<? extends SurAreaGeomCacheEntity> objList,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfSurAreaGeomCacheEntity.insertAndReturnIdsList(objList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends SurAreaGeomCacheEntity> objList,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple updates each entity in turn; a failure on any of them rolls back the
          // whole batch.
          __updateAdapterOfSurAreaGeomCacheEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row for the given proj number, using the shared statement.
  @Override
  public Object delete(final int proj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction starts; the finally block releases the statement
        // after ending the transaction so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, proj);
        __db.beginTransaction();
        try {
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

  // Removes rows whose id is in the list; the SQL is rebuilt on every call because the placeholder
  // count follows the list size.
  @Override
  public Object delete(final List<String> id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM survey_area_geom WHERE id IN (");
        // For three ids this yields IN (?,?,?), and the loop binds the ids to indices 1 to 3; a
        // null id binds NULL, which IN never matches.
        StringUtil.appendPlaceholders(_stringBuilder, id.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : id) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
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
  public Object upsert(final List<SurAreaGeomCacheEntity> objList,
      Continuation<? super Unit> $completion) {
    // The body lives in the interface's default implementation; passing this lets it call back
    // into this class's methods.
    return SurAreaGeomDAO.DefaultImpls.upsert(SurAreaGeomDAO_Impl.this, objList, $completion);
  }

  // Returns an empty list, so this DAO declares no converter classes that the database must
  // supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
