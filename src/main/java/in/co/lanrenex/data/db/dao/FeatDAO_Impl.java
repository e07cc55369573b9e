/*
 * Stores and reads rows of the SQLite `features` table through Room: it inserts, updates and
 * flag-updates feature rows, and returns either flat FeatCacheEntity lists or composite objects
 * that also carry related rows. Each public method except upsert and getRequiredConverters wraps
 * its work in a Callable and hands it to CoroutinesRoom.execute with the caller's continuation, so
 * results come back through the coroutine rather than as direct return values. The composite reads
 * walk their cursor twice. The first pass collects keys into ArrayMaps, the private fetch helpers
 * fill those maps with rows from features_attr, answers and ans_value, and the second pass builds
 * the result objects. The database handle, the three entity adapters and the shared update
 * statement are created once in the constructor and reused by every call.
 */
package in.co.lanrenex.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.entities.AnsDetailsCacheEntity;
import in.co.lanrenex.data.db.entities.AnsValuesCacheEntity;
import in.co.lanrenex.data.db.entities.FeatAttrCacheEntity;
import in.co.lanrenex.data.db.entities.FeatCacheEntity;
import in.co.lanrenex.data.db.entities.relations.AnsWithValues;
import in.co.lanrenex.data.db.entities.relations.FeatWithAttr;
import in.co.lanrenex.data.db.entities.relations.FeatWithAttrAns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements FeatDAO against one RoomDatabase; the only state is the database handle and the
 * reusable statements built from it in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatDAO_Impl implements FeatDAO {
  // Every query, transaction and compiled statement in this class goes through this handle,
  // including the relation helpers at the bottom.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that would violate a uniqueness or key constraint is skipped
  // instead of raising an error, and the insert reports -1 for it.
  private final EntityInsertionAdapter<FeatCacheEntity> __insertionAdapterOfFeatCacheEntity;

  // Matches rows by id alone; the other eight columns of the passed entity play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<FeatCacheEntity> __deletionAdapterOfFeatCacheEntity;

  // Rewrites all nine columns of the row whose id matches. OR REPLACE means a constraint conflict
  // caused by the new values removes the conflicting row instead of failing the statement.
  private final EntityDeletionOrUpdateAdapter<FeatCacheEntity> __updateAdapterOfFeatCacheEntity;

  // SharedSQLiteStatement compiles its SQL once and lends the compiled statement through
  // acquire/release, so repeated calls to update(id, ans, is_uploaded) avoid recompiling.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Builds all adapters eagerly against the given database; they hold no per-call data and are
  // safe to reuse across calls.
  public FeatDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatCacheEntity = new EntityInsertionAdapter<FeatCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 9 used in bind below, so a column
        // added or moved must change both the SQL and the bind calls together.
        return "INSERT OR IGNORE INTO `features` (`id`,`shp`,`sag`,`ans`,`geom`,`created`,`edited`,`deleted`,`is_uploaded`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatCacheEntity value) {
        // Nullable string fields go through bindNull rather than bindString, so a null id, sag,
        // ans or geom is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // shp is a primitive int, so it has no null branch and is bound as a long.
        stmt.bindLong(2, value.getShp());
        if (value.getSag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSag());
        }
        if (value.getAns() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAns());
        }
        if (value.getGeom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeom());
        }
        final int _tmp;
        // Booleans are stored as integers 1 or 0; for example created=true binds 1 at index 6. The
        // readers below treat any nonzero value as true.
        _tmp = value.getCreated() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEdited() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getUploaded() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
    this.__deletionAdapterOfFeatCacheEntity = new EntityDeletionOrUpdateAdapter<FeatCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so the entity's other fields may hold any value
        // without affecting the delete.
        return "DELETE FROM `features` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatCacheEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFeatCacheEntity = new EntityDeletionOrUpdateAdapter<FeatCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // Has ten placeholders: nine SET values followed by the WHERE id. The same getId() value
        // fills both index 1 and index 10, so the id column is rewritten with its own value. A
        // null id binds NULL to WHERE, and `id = NULL` matches no row, so nothing is updated.
        return "UPDATE OR REPLACE `features` SET `id` = ?,`shp` = ?,`sag` = ?,`ans` = ?,`geom` = ?,`created` = ?,`edited` = ?,`deleted` = ?,`is_uploaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatCacheEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getShp());
        if (value.getSag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSag());
        }
        if (value.getAns() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAns());
        }
        if (value.getGeom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeom());
        }
        final int _tmp;
        _tmp = value.getCreated() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEdited() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getUploaded() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // Index 10 is the WHERE key. It must carry the entity's id, because the SET list occupies
        // indexes 1 to 9.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    // The SQL is fixed, which is why this statement can be shared; the list-based updates further
    // down vary their placeholder count and therefore compile a fresh statement on each call.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE makes the bound id act as a pattern: % and _ inside it are wildcards, and SQLite
        // compares ASCII letters without regard to case. An id containing those characters can
        // therefore match more than one row.
        final String _query = "UPDATE features SET ans = ?, is_uploaded =? WHERE id LIKE ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so an exception rolls back every row. It returns
  @Override
  public Object insert(final FeatCacheEntity obj, final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom to run the Callable on Room's transaction executor. The
    // explicit begin/end pair inside it makes the insert commit only after
    // setTransactionSuccessful has run.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the new row, or -1 when OR IGNORE skipped it.
          final long _result = __insertionAdapterOfFeatCacheEntity.insertAndReturnId(obj);
          // Must run before endTransaction. If insertAndReturnId throws, this line is skipped and
          // the endTransaction in finally rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates one row by its id with every column taken from obj. The affected-row count is
  // discarded, so an id with no matching row completes with Unit and raises no error.
  @Override
  public Object update(final FeatCacheEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds obj through the update adapter and executes the UPDATE OR REPLACE once.
          __updateAdapterOfFeatCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // one row id per entity in list order, with -1 for rows skipped by OR IGNORE.
  @Override
  public Object insert(final List<? extends FeatCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // insertAndReturnIdsList binds and executes the INSERT OR IGNORE for each entity while reusing
    // the same compiled statement. All inserts share the one transaction, and an empty list yields
    // an empty result list.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned list lines up index by index with obj, so callers can pair each entity
          // with its rowid or -1.
          final List<Long> _result = __insertionAdapterOfFeatCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each entity in the list by its own id, inside one transaction.
  @Override
  public Object update(final List<? extends FeatCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update for each entity in iteration order. An exception
          // partway through leaves setTransactionSuccessful unreached, so earlier updates in the
          // same call roll back too.
          __updateAdapterOfFeatCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only the ans and is_uploaded columns of the rows whose id matches the pattern; all
  // other columns keep their stored values.
  @Override
  public Object update(final String id, final String ans, final boolean is_uploaded,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. The release in finally returns it, so the next
        // call can reuse it even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // Bind indexes follow the placeholder order in the SQL: ans is 1, is_uploaded is 2 and id
        // is 3.
        int _argIndex = 1;
        if (ans == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ans);
        }
        _argIndex = 2;
        final int _tmp;
        // Converted to 0 or 1 to match how the insertion and update adapters store the flag.
        _tmp = is_uploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The number of changed rows is returned by executeUpdateDelete but discarded here, so a
          // match of zero rows is not reported.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement is no longer in use by the time it
          // goes back to the shared slot.
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the plain feature rows for one shp and upload state, without any related attribute or
  // answer rows.
  @Override
  public Object get(final int shp, final boolean is_uploaded,
      final Continuation<? super List<FeatCacheEntity>> $completion) {
    // Binding integers to LIKE compares their text forms. For example shp 5 matches a stored 5 but
    // not 15, and is_uploaded bound as 1 matches rows storing 1.
    final String _sql = "SELECT * FROM features WHERE shp LIKE ? AND is_uploaded LIKE ?";
    // Takes a pooled query object with two argument slots. The arguments are bound here, before
    // the Callable runs, and the object is released after its cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shp);
    _argIndex = 2;
    final int _tmp;
    _tmp = is_uploaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The signal lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction: this is a single SELECT with no related tables to keep
    // consistent.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FeatCacheEntity>>() {
      @Override
      public List<FeatCacheEntity> call() throws Exception {
        // The flat readers pass false for copying because their cursor is walked only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if
          // the table lacks a column that SELECT * is expected to return.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShp = CursorUtil.getColumnIndexOrThrow(_cursor, "shp");
          final int _cursorIndexOfSag = CursorUtil.getColumnIndexOrThrow(_cursor, "sag");
          final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
          final int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
          // Presized to the row count, so the list is not resized while rows are added.
          final List<FeatCacheEntity> _result = new ArrayList<FeatCacheEntity>(_cursor.getCount());
          // Each cursor row becomes one FeatCacheEntity. The query has no ORDER BY, so the result
          // order is whatever order SQLite returns.
          while(_cursor.moveToNext()) {
            final FeatCacheEntity _item;
            final String _tmpId;
            // Each nullable text column is checked with isNull before getString, so a NULL in the
            // table becomes a Java null field.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpShp;
            // shp is read without a null check because it maps to a non-null int field.
            _tmpShp = _cursor.getInt(_cursorIndexOfShp);
            final String _tmpSag;
            if (_cursor.isNull(_cursorIndexOfSag)) {
              _tmpSag = null;
            } else {
              _tmpSag = _cursor.getString(_cursorIndexOfSag);
            }
            final String _tmpAns;
            if (_cursor.isNull(_cursorIndexOfAns)) {
              _tmpAns = null;
            } else {
              _tmpAns = _cursor.getString(_cursorIndexOfAns);
            }
            final String _tmpGeom;
            if (_cursor.isNull(_cursorIndexOfGeom)) {
              _tmpGeom = null;
            } else {
              _tmpGeom = _cursor.getString(_cursorIndexOfGeom);
            }
            final boolean _tmpCreated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCreated);
            // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false.
            _tmpCreated = _tmp != 0;
            final boolean _tmpEdited;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEdited);
            _tmpEdited = _tmp_1 != 0;
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_3 != 0;
            // The argument order must match FeatCacheEntity's constructor: id, shp, sag, ans,
            // geom, created, edited, deleted, uploaded.
            _item = new FeatCacheEntity(_tmpId,_tmpShp,_tmpSag,_tmpAns,_tmpGeom,_tmpCreated,_tmpEdited,_tmpDeleted,_tmpUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement returns both resources even when row
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the first feature whose id matches the pattern together with its features_attr rows,
  // or null when no row matches.
  @Override
  public Object getFwa(final String id, final Continuation<? super FeatWithAttr> $completion) {
    // Uses LIKE on id, so % and _ in the argument act as wildcards. Any rows after the first match
    // are read in the key pass but are not returned.
    final String _sql = "SELECT * FROM features WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Created outside the Callable so it exists before execution starts and can be passed to
    // CoroutinesRoom.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction so the features row and the attribute rows fetched afterwards come
    // from one consistent database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FeatWithAttr>() {
      @Override
      public FeatWithAttr call() throws Exception {
        __db.beginTransaction();
        try {
          final FeatWithAttr _result;
          // True lets DBUtil copy the result into memory, which matters here because this cursor
          // is rewound and walked a second time.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShp = CursorUtil.getColumnIndexOrThrow(_cursor, "shp");
            final int _cursorIndexOfSag = CursorUtil.getColumnIndexOrThrow(_cursor, "sag");
            final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
            final int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
            // Maps each feature id to the list that will receive its features_attr rows; the
            // helper fills these lists in place.
            final ArrayMap<String, ArrayList<FeatAttrCacheEntity>> _collectionFeaturesAttr = new ArrayMap<String, ArrayList<FeatAttrCacheEntity>>();
            // First pass: register every returned id with an empty list. Duplicate ids share one
            // list, so their attributes are fetched only once.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // get-then-put keeps the first list created for a key rather than replacing it on a
              // repeated id.
              ArrayList<FeatAttrCacheEntity> _tmpRelation = _collectionFeaturesAttr.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<FeatAttrCacheEntity>();
                _collectionFeaturesAttr.put(_tmpKey, _tmpRelation);
              }
            }
            // Moves the cursor back to before the first row, so that moveToFirst and moveToNext
            // below start from the first row again.
            _cursor.moveToPosition(-1);
            // Appends the attribute rows to the lists already stored in the map, so nothing needs
            // to be copied back from the helper.
            __fetchRelationshipfeaturesAttrAsinCoLanrenexDataDbEntitiesFeatAttrCacheEntity(_collectionFeaturesAttr);
            // Only the first row becomes the result. An empty cursor makes the method return null
            // instead of a FeatWithAttr.
            if(_cursor.moveToFirst()) {
              final FeatCacheEntity _tmpFeat;
              // A FeatCacheEntity is built unless every column is NULL. In that all-NULL case the
              // feature is null, but a FeatWithAttr is still returned.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShp) && _cursor.isNull(_cursorIndexOfSag) && _cursor.isNull(_cursorIndexOfAns) && _cursor.isNull(_cursorIndexOfGeom) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfUploaded))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpShp;
                _tmpShp = _cursor.getInt(_cursorIndexOfShp);
                final String _tmpSag;
                if (_cursor.isNull(_cursorIndexOfSag)) {
                  _tmpSag = null;
                } else {
                  _tmpSag = _cursor.getString(_cursorIndexOfSag);
                }
                final String _tmpAns;
                if (_cursor.isNull(_cursorIndexOfAns)) {
                  _tmpAns = null;
                } else {
                  _tmpAns = _cursor.getString(_cursorIndexOfAns);
                }
                final String _tmpGeom;
                if (_cursor.isNull(_cursorIndexOfGeom)) {
                  _tmpGeom = null;
                } else {
                  _tmpGeom = _cursor.getString(_cursorIndexOfGeom);
                }
                final boolean _tmpCreated;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCreated);
                _tmpCreated = _tmp != 0;
                final boolean _tmpEdited;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEdited);
                _tmpEdited = _tmp_1 != 0;
                final boolean _tmpDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_2 != 0;
                final boolean _tmpUploaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_3 != 0;
                _tmpFeat = new FeatCacheEntity(_tmpId_1,_tmpShp,_tmpSag,_tmpAns,_tmpGeom,_tmpCreated,_tmpEdited,_tmpDeleted,_tmpUploaded);
              } else {
                _tmpFeat = null;
              }
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttr;
              final String _tmpKey_1;
              // Reads the same id used as the key in the first pass, so it finds the list the
              // helper filled.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpFeaturesAttr = _collectionFeaturesAttr.get(_tmpKey_1);
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttrCollection;
              // Falls back to a fresh empty list when the key is absent, so the attribute list
              // handed to FeatWithAttr is never null.
              if (_tmpFeaturesAttr == null) {
                _tmpFeaturesAttrCollection = new ArrayList<FeatAttrCacheEntity>();
              } else {
                _tmpFeaturesAttrCollection = _tmpFeaturesAttr;
              }
              // Pairs the feature with its attribute rows, whose order is the order the helper's
              // cursor returned them.
              _result = new FeatWithAttr(_tmpFeat,_tmpFeaturesAttrCollection);
            } else {
              _result = null;
            }
            // Marks the read-only transaction as successful. Ending it without this mark would
            // roll back, and an exception skips this line.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the cursor and statement are released, because the inner
          // finally runs first.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one FeatWithAttrAns per features row whose id is in the list. Each carries its
  // attribute rows and its answer together with that answer's values.
  @Override
  public Object getFwa(final List<String> id,
      final Continuation<? super List<FeatWithAttrAns>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id, so the SQL text depends on the list size and is
    // built on each call.
    _stringBuilder.append("SELECT * FROM features WHERE id IN (");
    final int _inputSize = id.size();
    // appendPlaceholders writes n comma-separated question marks; for example 3 ids give `IN
    // (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments before the IN list, so the argument count is exactly the list
    // size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order. A null entry binds NULL, and `id IN (NULL)`
    // matches no row under SQL rules.
    for (String _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Bound before the Callable is built, as in the other reads, and released in the Callable's
    // finally.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Uses a transaction because three tables are read in separate queries and must agree with
    // each other.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<FeatWithAttrAns>>() {
      @Override
      public List<FeatWithAttrAns> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShp = CursorUtil.getColumnIndexOrThrow(_cursor, "shp");
            final int _cursorIndexOfSag = CursorUtil.getColumnIndexOrThrow(_cursor, "sag");
            final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
            final int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
            // Collects feature ids for the features_attr lookup. Its values are lists that the
            // helper fills in place.
            final ArrayMap<String, ArrayList<FeatAttrCacheEntity>> _collectionFeaturesAttr = new ArrayMap<String, ArrayList<FeatAttrCacheEntity>>();
            // Collects answer keys from the ans column. The values start as null placeholders that
            // the answers helper replaces with AnsWithValues objects.
            final ArrayMap<String, AnsWithValues> _collectionAnswers = new ArrayMap<String, AnsWithValues>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // The id is read without a null check to serve as the map key, and the same read is
              // repeated in the second pass for lookup.
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<FeatAttrCacheEntity> _tmpRelation = _collectionFeaturesAttr.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<FeatAttrCacheEntity>();
                _collectionFeaturesAttr.put(_tmpKey, _tmpRelation);
              }
              // Only non-null ans values are registered. Rows with a NULL ans get a null answer in
              // the second pass.
              if (!_cursor.isNull(_cursorIndexOfAns)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfAns);
                _collectionAnswers.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the second loop sees every row again.
            _cursor.moveToPosition(-1);
            // Both relation fetches must finish before the second pass, because the second pass
            // only reads from the filled maps.
            __fetchRelationshipfeaturesAttrAsinCoLanrenexDataDbEntitiesFeatAttrCacheEntity(_collectionFeaturesAttr);
            // Replaces each placeholder with an AnsWithValues; a key with no answers row keeps its
            // null value.
            __fetchRelationshipanswersAsinCoLanrenexDataDbEntitiesRelationsAnsWithValues(_collectionAnswers);
            // Sized from the same cursor, so the result holds exactly one item per features row,
            // in cursor order.
            final List<FeatWithAttrAns> _result = new ArrayList<FeatWithAttrAns>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FeatWithAttrAns _item_1;
              final FeatCacheEntity _tmpFeat;
              // Builds the feature unless every column is NULL, the same rule getFwa(id) uses for
              // its single row.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShp) && _cursor.isNull(_cursorIndexOfSag) && _cursor.isNull(_cursorIndexOfAns) && _cursor.isNull(_cursorIndexOfGeom) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfUploaded))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpShp;
                _tmpShp = _cursor.getInt(_cursorIndexOfShp);
                final String _tmpSag;
                if (_cursor.isNull(_cursorIndexOfSag)) {
                  _tmpSag = null;
                } else {
                  _tmpSag = _cursor.getString(_cursorIndexOfSag);
                }
                final String _tmpAns;
                if (_cursor.isNull(_cursorIndexOfAns)) {
                  _tmpAns = null;
                } else {
                  _tmpAns = _cursor.getString(_cursorIndexOfAns);
                }
                final String _tmpGeom;
                if (_cursor.isNull(_cursorIndexOfGeom)) {
                  _tmpGeom = null;
                } else {
                  _tmpGeom = _cursor.getString(_cursorIndexOfGeom);
                }
                final boolean _tmpCreated;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCreated);
                _tmpCreated = _tmp != 0;
                final boolean _tmpEdited;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEdited);
                _tmpEdited = _tmp_1 != 0;
                final boolean _tmpDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_2 != 0;
                final boolean _tmpUploaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_3 != 0;
                _tmpFeat = new FeatCacheEntity(_tmpId_1,_tmpShp,_tmpSag,_tmpAns,_tmpGeom,_tmpCreated,_tmpEdited,_tmpDeleted,_tmpUploaded);
              } else {
                _tmpFeat = null;
              }
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttr;
              final String _tmpKey_2;
              // The id re-read here must equal the first-pass key for the map lookup to succeed.
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpFeaturesAttr = _collectionFeaturesAttr.get(_tmpKey_2);
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttrCollection;
              if (_tmpFeaturesAttr == null) {
                _tmpFeaturesAttrCollection = new ArrayList<FeatAttrCacheEntity>();
              } else {
                _tmpFeaturesAttrCollection = _tmpFeaturesAttr;
              }
              final AnsWithValues _tmpAns_1;
              // The answer is looked up by the row's ans value. If no answers row existed for it,
              // the map still holds null and the item's answer is null.
              if (!_cursor.isNull(_cursorIndexOfAns)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfAns);
                _tmpAns_1 = _collectionAnswers.get(_tmpKey_3);
              } else {
                _tmpAns_1 = null;
              }
              // Holds the feature, a non-null attribute list and a possibly null answer.
              _item_1 = new FeatWithAttrAns(_tmpFeat,_tmpFeaturesAttrCollection,_tmpAns_1);
              _result.add(_item_1);
            }
            // Reached only after every row was built; an exception while mapping skips it and the
            // transaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the plain features rows whose ans is in the given list, with no related rows attached.
  @Override
  public Object getByAns(final List<String> ans,
      final Continuation<? super List<FeatCacheEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Uses IN with exact equality, unlike the LIKE filters elsewhere, so wildcard characters in
    // ans values have no special meaning here.
    _stringBuilder.append("SELECT * FROM features WHERE ans IN (");
    final int _inputSize = ans.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null entries bind NULL and match no rows, because `ans IN (NULL)` is never true in SQL.
    for (String _item : ans) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction, since only the features table is read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FeatCacheEntity>>() {
      @Override
      public List<FeatCacheEntity> call() throws Exception {
        // The cursor is walked once, so it is not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShp = CursorUtil.getColumnIndexOrThrow(_cursor, "shp");
          final int _cursorIndexOfSag = CursorUtil.getColumnIndexOrThrow(_cursor, "sag");
          final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
          final int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
          // The list is presized from the cursor count, the same as in the flat get.
          final List<FeatCacheEntity> _result = new ArrayList<FeatCacheEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FeatCacheEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpShp;
            _tmpShp = _cursor.getInt(_cursorIndexOfShp);
            final String _tmpSag;
            if (_cursor.isNull(_cursorIndexOfSag)) {
              _tmpSag = null;
            } else {
              _tmpSag = _cursor.getString(_cursorIndexOfSag);
            }
            final String _tmpAns;
            if (_cursor.isNull(_cursorIndexOfAns)) {
              _tmpAns = null;
            } else {
              _tmpAns = _cursor.getString(_cursorIndexOfAns);
            }
            final String _tmpGeom;
            if (_cursor.isNull(_cursorIndexOfGeom)) {
              _tmpGeom = null;
            } else {
              _tmpGeom = _cursor.getString(_cursorIndexOfGeom);
            }
            final boolean _tmpCreated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCreated);
            _tmpCreated = _tmp != 0;
            final boolean _tmpEdited;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEdited);
            _tmpEdited = _tmp_1 != 0;
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_3 != 0;
            _item = new FeatCacheEntity(_tmpId,_tmpShp,_tmpSag,_tmpAns,_tmpGeom,_tmpCreated,_tmpEdited,_tmpDeleted,_tmpUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns composite features for one shp and sag pattern, assembled in the same two passes as
  // getFwa(List).
  @Override
  public Object get(final int shp, final String sag,
      final Continuation<? super List<FeatWithAttrAns>> $completion) {
    // A null sag binds NULL, and `sag LIKE NULL` is never true, so a null argument returns an
    // empty list.
    final String _sql = "SELECT * FROM features WHERE shp LIKE ? AND sag LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shp);
    _argIndex = 2;
    // sag is a reference type and may be null, so it is bound through the null check; shp is
    // primitive and bound directly.
    if (sag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sag);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A transaction keeps the features, features_attr, answers and ans_value reads consistent with
    // each other.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<FeatWithAttrAns>>() {
      @Override
      public List<FeatWithAttrAns> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShp = CursorUtil.getColumnIndexOrThrow(_cursor, "shp");
            final int _cursorIndexOfSag = CursorUtil.getColumnIndexOrThrow(_cursor, "sag");
            final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
            final int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
            final ArrayMap<String, ArrayList<FeatAttrCacheEntity>> _collectionFeaturesAttr = new ArrayMap<String, ArrayList<FeatAttrCacheEntity>>();
            final ArrayMap<String, AnsWithValues> _collectionAnswers = new ArrayMap<String, AnsWithValues>();
            // Key pass: it fills the attribute map for every row and the answer map only for rows
            // with a non-null ans.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<FeatAttrCacheEntity> _tmpRelation = _collectionFeaturesAttr.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<FeatAttrCacheEntity>();
                _collectionFeaturesAttr.put(_tmpKey, _tmpRelation);
              }
              // Rows with a NULL ans add no key, so the answer lookup below is skipped for them.
              if (!_cursor.isNull(_cursorIndexOfAns)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfAns);
                _collectionAnswers.put(_tmpKey_1, null);
              }
            }
            // Rewinding is required before the mapping loop, because the key pass left the cursor
            // after the last row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipfeaturesAttrAsinCoLanrenexDataDbEntitiesFeatAttrCacheEntity(_collectionFeaturesAttr);
            __fetchRelationshipanswersAsinCoLanrenexDataDbEntitiesRelationsAnsWithValues(_collectionAnswers);
            // The result is presized from the row count; each features row produces exactly one
            // item.
            final List<FeatWithAttrAns> _result = new ArrayList<FeatWithAttrAns>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FeatWithAttrAns _item_1;
              final FeatCacheEntity _tmpFeat;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShp) && _cursor.isNull(_cursorIndexOfSag) && _cursor.isNull(_cursorIndexOfAns) && _cursor.isNull(_cursorIndexOfGeom) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfUploaded))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpShp;
                _tmpShp = _cursor.getInt(_cursorIndexOfShp);
                final String _tmpSag;
                if (_cursor.isNull(_cursorIndexOfSag)) {
                  _tmpSag = null;
                } else {
                  _tmpSag = _cursor.getString(_cursorIndexOfSag);
                }
                final String _tmpAns;
                if (_cursor.isNull(_cursorIndexOfAns)) {
                  _tmpAns = null;
                } else {
                  _tmpAns = _cursor.getString(_cursorIndexOfAns);
                }
                final String _tmpGeom;
                if (_cursor.isNull(_cursorIndexOfGeom)) {
                  _tmpGeom = null;
                } else {
                  _tmpGeom = _cursor.getString(_cursorIndexOfGeom);
                }
                final boolean _tmpCreated;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCreated);
                _tmpCreated = _tmp != 0;
                final boolean _tmpEdited;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEdited);
                _tmpEdited = _tmp_1 != 0;
                final boolean _tmpDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_2 != 0;
                final boolean _tmpUploaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_3 != 0;
                _tmpFeat = new FeatCacheEntity(_tmpId_1,_tmpShp,_tmpSag,_tmpAns,_tmpGeom,_tmpCreated,_tmpEdited,_tmpDeleted,_tmpUploaded);
              } else {
                _tmpFeat = null;
              }
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttr;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpFeaturesAttr = _collectionFeaturesAttr.get(_tmpKey_2);
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttrCollection;
              if (_tmpFeaturesAttr == null) {
                _tmpFeaturesAttrCollection = new ArrayList<FeatAttrCacheEntity>();
              } else {
                _tmpFeaturesAttrCollection = _tmpFeaturesAttr;
              }
              // The answer is null both when ans is NULL and when no answers row matched the key.
              final AnsWithValues _tmpAns_1;
              if (!_cursor.isNull(_cursorIndexOfAns)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfAns);
                _tmpAns_1 = _collectionAnswers.get(_tmpKey_3);
              } else {
                _tmpAns_1 = null;
              }
              _item_1 = new FeatWithAttrAns(_tmpFeat,_tmpFeaturesAttrCollection,_tmpAns_1);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds a deleted filter to get(shp, sag). The flag is bound as 1 or 0 and compared through LIKE
  // against the stored integer.
  @Override
  public Object get(final int shp, final String sag, final boolean deleted,
      final Continuation<? super List<FeatWithAttrAns>> $completion) {
    // Three placeholders in order: shp is 1, sag is 2 and deleted is 3.
    final String _sql = "SELECT * FROM features WHERE shp LIKE ? AND sag LIKE ? AND deleted LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shp);
    _argIndex = 2;
    if (sag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sag);
    }
    _argIndex = 3;
    final int _tmp;
    // For example deleted=false binds 0, which matches rows whose deleted column stores 0.
    _tmp = deleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same transactional two-pass assembly as get(shp, sag); only the WHERE clause differs.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<FeatWithAttrAns>>() {
      @Override
      public List<FeatWithAttrAns> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShp = CursorUtil.getColumnIndexOrThrow(_cursor, "shp");
            final int _cursorIndexOfSag = CursorUtil.getColumnIndexOrThrow(_cursor, "sag");
            final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
            final int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
            final ArrayMap<String, ArrayList<FeatAttrCacheEntity>> _collectionFeaturesAttr = new ArrayMap<String, ArrayList<FeatAttrCacheEntity>>();
            final ArrayMap<String, AnsWithValues> _collectionAnswers = new ArrayMap<String, AnsWithValues>();
            // Registers ids and non-null ans keys, which are then passed to the two fetch helpers.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<FeatAttrCacheEntity> _tmpRelation = _collectionFeaturesAttr.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<FeatAttrCacheEntity>();
                _collectionFeaturesAttr.put(_tmpKey, _tmpRelation);
              }
              if (!_cursor.isNull(_cursorIndexOfAns)) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfAns);
                _collectionAnswers.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipfeaturesAttrAsinCoLanrenexDataDbEntitiesFeatAttrCacheEntity(_collectionFeaturesAttr);
            __fetchRelationshipanswersAsinCoLanrenexDataDbEntitiesRelationsAnsWithValues(_collectionAnswers);
            final List<FeatWithAttrAns> _result = new ArrayList<FeatWithAttrAns>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FeatWithAttrAns _item_1;
              final FeatCacheEntity _tmpFeat;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShp) && _cursor.isNull(_cursorIndexOfSag) && _cursor.isNull(_cursorIndexOfAns) && _cursor.isNull(_cursorIndexOfGeom) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfUploaded))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpShp;
                _tmpShp = _cursor.getInt(_cursorIndexOfShp);
                final String _tmpSag;
                if (_cursor.isNull(_cursorIndexOfSag)) {
                  _tmpSag = null;
                } else {
                  _tmpSag = _cursor.getString(_cursorIndexOfSag);
                }
                final String _tmpAns;
                if (_cursor.isNull(_cursorIndexOfAns)) {
                  _tmpAns = null;
                } else {
                  _tmpAns = _cursor.getString(_cursorIndexOfAns);
                }
                final String _tmpGeom;
                if (_cursor.isNull(_cursorIndexOfGeom)) {
                  _tmpGeom = null;
                } else {
                  _tmpGeom = _cursor.getString(_cursorIndexOfGeom);
                }
                final boolean _tmpCreated;
                // Local names start at _tmp_1 because _tmp already holds the bound deleted flag in
                // the enclosing method.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCreated);
                _tmpCreated = _tmp_1 != 0;
                final boolean _tmpEdited;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfEdited);
                _tmpEdited = _tmp_2 != 0;
                final boolean _tmpDeleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_3 != 0;
                final boolean _tmpUploaded;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_4 != 0;
                _tmpFeat = new FeatCacheEntity(_tmpId_1,_tmpShp,_tmpSag,_tmpAns,_tmpGeom,_tmpCreated,_tmpEdited,_tmpDeleted,_tmpUploaded);
              } else {
                _tmpFeat = null;
              }
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttr;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpFeaturesAttr = _collectionFeaturesAttr.get(_tmpKey_2);
              final ArrayList<FeatAttrCacheEntity> _tmpFeaturesAttrCollection;
              if (_tmpFeaturesAttr == null) {
                _tmpFeaturesAttrCollection = new ArrayList<FeatAttrCacheEntity>();
              } else {
                _tmpFeaturesAttrCollection = _tmpFeaturesAttr;
              }
              final AnsWithValues _tmpAns_1;
              if (!_cursor.isNull(_cursorIndexOfAns)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfAns);
                _tmpAns_1 = _collectionAnswers.get(_tmpKey_3);
              } else {
                _tmpAns_1 = null;
              }
              _item_1 = new FeatWithAttrAns(_tmpFeat,_tmpFeaturesAttrCollection,_tmpAns_1);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns only the id column of rows matching shp and the deleted flag; the delete parameter is
  // bound to the deleted column.
  @Override
  public Object getAll(final int shp, final boolean delete,
      final Continuation<? super List<String>> $completion) {
    // Selecting the single id column means the value is read from cursor position 0 without any
    // name lookup.
    final String _sql = "SELECT id FROM features WHERE shp LIKE ? AND deleted LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shp);
    _argIndex = 2;
    final int _tmp;
    // Converted to 0 or 1 to match the stored flag values.
    _tmp = delete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction, since a single table is read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; each row contributes one entry.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL id is added as a null entry rather than skipped, so the list size equals the
            // row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sets is_uploaded on every row whose id appears in the list.
  @Override
  public Object updateUpload(final List<String> id, final boolean is_uploaded,
      final Continuation<? super Unit> $completion) {
    // The SQL is built inside the Callable because its placeholder count depends on the list size.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Unlike __preparedStmtOfUpdate, this statement cannot be shared, so it is compiled anew
        // on each call.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE features SET is_uploaded = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = id.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement produces a statement that belongs to this call alone.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        _tmp = is_uploaded ? 1 : 0;
        // The flag takes index 1 and the ids start at 2. For example ids [a, b] bind the flag at
        // 1, a at 2 and b at 3.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Ids are bound in list order. A null id binds NULL, which matches no row.
        for (String _item : id) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction begins after binding, so only the execution itself is inside it.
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

  // Sets both the deleted and the is_uploaded flags on every row whose id is in the list, in one
  // statement.
  @Override
  public Object updateDelete(final List<String> id, final boolean deleted,
      final boolean is_uploaded, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds `SET deleted = ?, is_uploaded = ? WHERE id IN (...)`; the two flag placeholders
        // come before the id list.
        _stringBuilder.append("UPDATE features SET deleted = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", is_uploaded = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = id.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call, as in updateUpload, because the number of ids
        // varies.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        _tmp = deleted ? 1 : 0;
        // deleted binds at index 1 and is_uploaded at index 2.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = is_uploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        // Ids start at index 3. For example two ids occupy indexes 3 and 4.
        _argIndex = 3;
        for (String _item : id) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The affected-row count is discarded; ids that match nothing are silently ignored.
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

  // Has no SQL of its own; the behaviour lives in FeatDAO's default implementation.
  @Override
  public Object upsert(final List<FeatCacheEntity> objList,
      final Continuation<? super Unit> p1) {
    // This DAO is passed as the receiver, and the same continuation carries the result back to the
    // caller.
    return FeatDAO.DefaultImpls.upsert(this, objList, p1);
  }

  // Returns an empty list because every column read or written here is a string, an int, a long or
  // a boolean stored as an int, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends each features_attr row whose feat value is a key of _map to that key's list. It relies
  // on the caller's transaction and opens none of its own.
  private void __fetchRelationshipfeaturesAttrAsinCoLanrenexDataDbEntitiesFeatAttrCacheEntity(
      final ArrayMap<String, ArrayList<FeatAttrCacheEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to ask for, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // For example 2500 keys are split into batches of 999, 999 and 502, and each batch recurses
      // into the small-map path below.
      ArrayMap<String, ArrayList<FeatAttrCacheEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<FeatAttrCacheEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added during a batch already
        // appear in the caller's map without a copy-back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is flushed and a new inner map started, so no single query binds more than
        // 999 keys.
        if(_tmpIndex == 999) {
          __fetchRelationshipfeaturesAttrAsinCoLanrenexDataDbEntitiesFeatAttrCacheEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FeatAttrCacheEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch, which is 502 keys in the 2500-key example.
      if(_tmpIndex > 0) {
        __fetchRelationshipfeaturesAttrAsinCoLanrenexDataDbEntitiesFeatAttrCacheEntity(_tmpInnerMap);
      }
      return;
    }
    // Reached only when the map has at most 999 keys, either directly or through a recursive batch
    // call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`feat`,`key`,`value` FROM `features_attr` WHERE `feat` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Not copied, since this cursor is walked only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing; in that case the method returns early and
      // the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "feat");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The feat column index is looked up a second time, under a different name, to fill the
      // entity's field.
      final int _cursorIndexOfId_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFeat_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "feat");
      final int _cursorIndexOfKey_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // The feat value of each row selects the list to append to.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<FeatAttrCacheEntity> _collectionFeaturesAttr = _map.get(_tmpKey);
        // A row whose feat value is not a map key is skipped rather than given a new entry.
        if (_collectionFeaturesAttr != null) {
          final FeatAttrCacheEntity _item_1;
          final int _tmpId;
          // The attribute id is read as a primitive int with no null branch.
          _tmpId = _cursor.getInt(_cursorIndexOfId_0);
          final String _tmpFeat;
          if (_cursor.isNull(_cursorIndexOfFeat_0)) {
            _tmpFeat = null;
          } else {
            _tmpFeat = _cursor.getString(_cursorIndexOfFeat_0);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey_0)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_0);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          // Attributes are appended in cursor order. A feature with no attribute rows keeps the
          // empty list its caller created.
          _item_1 = new FeatAttrCacheEntity(_tmpId,_tmpFeat,_tmpKey_1,_tmpValue);
          _collectionFeaturesAttr.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills, for each answer id key, the list with its ans_value rows. It batches and appends in
  // place exactly like the features_attr helper.
  private void __fetchRelationshipansValueAsinCoLanrenexDataDbEntitiesAnsValuesCacheEntity(
      final ArrayMap<String, ArrayList<AnsValuesCacheEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AnsValuesCacheEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AnsValuesCacheEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipansValueAsinCoLanrenexDataDbEntitiesAnsValuesCacheEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AnsValuesCacheEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipansValueAsinCoLanrenexDataDbEntitiesAnsValuesCacheEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on the ans column of ans_value, which holds the answer id that serves as this map's
    // key.
    _stringBuilder.append("SELECT `id`,`ans`,`ques`,`ques_key`,`value` FROM `ans_value` WHERE `ans` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the ans column is absent, the method returns early and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ans");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAns_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
      final int _cursorIndexOfQues = CursorUtil.getColumnIndexOrThrow(_cursor, "ques");
      final int _cursorIndexOfQuesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ques_key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The row's ans value picks the target list; values that are not keys are skipped.
        final ArrayList<AnsValuesCacheEntity> _collectionAnsValue = _map.get(_tmpKey);
        if (_collectionAnsValue != null) {
          final AnsValuesCacheEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId_0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId_0);
          }
          final String _tmpAns;
          if (_cursor.isNull(_cursorIndexOfAns_0)) {
            _tmpAns = null;
          } else {
            _tmpAns = _cursor.getString(_cursorIndexOfAns_0);
          }
          // ques is a nullable Integer and keeps SQL NULL as null, whereas ques_key below is a
          // primitive read with no null check.
          final Integer _tmpQues;
          if (_cursor.isNull(_cursorIndexOfQues)) {
            _tmpQues = null;
          } else {
            _tmpQues = _cursor.getInt(_cursorIndexOfQues);
          }
          // Read as an int with no null branch, because the entity field is a primitive.
          final int _tmpQuesKey;
          _tmpQuesKey = _cursor.getInt(_cursorIndexOfQuesKey);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          // The argument order must match AnsValuesCacheEntity's constructor: id, ans, ques,
          // ques_key, value.
          _item_1 = new AnsValuesCacheEntity(_tmpId,_tmpAns,_tmpQues,_tmpQuesKey,_tmpValue);
          _collectionAnsValue.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null placeholder in _map with an AnsWithValues built from the answers row with
  // that id and its ans_value rows. Keys with no answers row stay null.
  private void __fetchRelationshipanswersAsinCoLanrenexDataDbEntitiesRelationsAnsWithValues(
      final ArrayMap<String, AnsWithValues> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999; each batch's results are copied back into the map
    if (_map.size() > 999) {
      // The batch map starts empty for each group of 999 keys.
      ArrayMap<String, AnsWithValues> _tmpInnerMap = new ArrayMap<String, AnsWithValues>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Only keys are copied, with null values, because this helper stores new objects into the
        // map instead of filling shared lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipanswersAsinCoLanrenexDataDbEntitiesRelationsAnsWithValues(_tmpInnerMap);
          // The batch's results must be copied back with putAll, because the objects were written
          // into the inner map and _map would not see them otherwise.
          _map.putAll((Map<String, AnsWithValues>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, AnsWithValues>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial batch the same way, including the copy-back.
      if(_tmpIndex > 0) {
        __fetchRelationshipanswersAsinCoLanrenexDataDbEntitiesRelationsAnsWithValues(_tmpInnerMap);
        _map.putAll((Map<String, AnsWithValues>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Lists the answers columns explicitly, in the order the index lookups below expect.
    _stringBuilder.append("SELECT `id`,`proj`,`surveyor`,`form`,`coord`,`verified_by`,`approved`,`is_uploaded`,`created_on` FROM `answers` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Copying is allowed because this cursor is walked twice: once for keys and once for building.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The answers id is both the lookup key into _map and the key for the nested ans_value
      // relation.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
      final int _cursorIndexOfSurveyor = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyor");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "coord");
      final int _cursorIndexOfVerifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by");
      final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      // This is a nested relation: each answer id maps to a list that the ans_value helper fills.
      final ArrayMap<String, ArrayList<AnsValuesCacheEntity>> _collectionAnsValue = new ArrayMap<String, ArrayList<AnsValuesCacheEntity>>();
      // First pass: give every returned answer id an empty list. Duplicates share one list.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<AnsValuesCacheEntity> _tmpRelation = _collectionAnsValue.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<AnsValuesCacheEntity>();
          _collectionAnsValue.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so the building loop starts from the first row again.
      _cursor.moveToPosition(-1);
      // This call must come before the second pass so that each AnsWithValues gets its filled
      // list.
      __fetchRelationshipansValueAsinCoLanrenexDataDbEntitiesAnsValuesCacheEntity(_collectionAnsValue);
      while(_cursor.moveToNext()) {
        // Rows with a NULL id are skipped, because they cannot be matched to a key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Only ids that the caller asked for receive an entry; other rows are ignored.
          if (_map.containsKey(_tmpKey_1)) {
            final AnsDetailsCacheEntity _tmpDetails;
            // Details are built unless every column is NULL, the same all-NULL rule used for
            // features rows.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfSurveyor) && _cursor.isNull(_cursorIndexOfForm) && _cursor.isNull(_cursorIndexOfCoord) && _cursor.isNull(_cursorIndexOfVerifiedBy) && _cursor.isNull(_cursorIndexOfApproved) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfCreatedOn))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final int _tmpProj;
              // proj is read as a primitive int. surveyor, form and verified_by use Integer, so
              // NULL in those columns stays null.
              _tmpProj = _cursor.getInt(_cursorIndexOfProj);
              final Integer _tmpSurveyor;
              if (_cursor.isNull(_cursorIndexOfSurveyor)) {
                _tmpSurveyor = null;
              } else {
                _tmpSurveyor = _cursor.getInt(_cursorIndexOfSurveyor);
              }
              final Integer _tmpForm;
              if (_cursor.isNull(_cursorIndexOfForm)) {
                _tmpForm = null;
              } else {
                _tmpForm = _cursor.getInt(_cursorIndexOfForm);
              }
              final String _tmpCoord;
              if (_cursor.isNull(_cursorIndexOfCoord)) {
                _tmpCoord = null;
              } else {
                _tmpCoord = _cursor.getString(_cursorIndexOfCoord);
              }
              final Integer _tmpVerifiedBy;
              if (_cursor.isNull(_cursorIndexOfVerifiedBy)) {
                _tmpVerifiedBy = null;
              } else {
                _tmpVerifiedBy = _cursor.getInt(_cursorIndexOfVerifiedBy);
              }
              final boolean _tmpApproved;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfApproved);
              _tmpApproved = _tmp != 0;
              final boolean _tmpIs_uploaded;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
              _tmpIs_uploaded = _tmp_1 != 0;
              final long _tmpCreated_on;
              // created_on is read as a long with no null branch, matching a primitive field.
              _tmpCreated_on = _cursor.getLong(_cursorIndexOfCreatedOn);
              _tmpDetails = new AnsDetailsCacheEntity(_tmpId,_tmpProj,_tmpSurveyor,_tmpForm,_tmpCoord,_tmpVerifiedBy,_tmpApproved,_tmpIs_uploaded,_tmpCreated_on);
            } else {
              _tmpDetails = null;
            }
            // Looks up the values list by the row's id; an answer with no ans_value rows gets an
            // empty list.
            final ArrayList<AnsValuesCacheEntity> _tmpValues;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpValues = _collectionAnsValue.get(_tmpKey_2);
            final ArrayList<AnsValuesCacheEntity> _tmpValuesCollection;
            if (_tmpValues == null) {
              _tmpValuesCollection = new ArrayList<AnsValuesCacheEntity>();
            } else {
              _tmpValuesCollection = _tmpValues;
            }
            final AnsWithValues _item_1;
            // Wraps the details, possibly null, with a non-null values list.
            _item_1 = new AnsWithValues(_tmpDetails,_tmpValuesCollection);
            // Overwrites the null placeholder for this key. If the same id appeared on more than
            // one row, the last row's object would remain.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
