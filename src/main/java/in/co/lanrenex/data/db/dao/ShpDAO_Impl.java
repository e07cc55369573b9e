/*
 * Stores ShpCacheEntity rows in the shapefile table of a Room database and reads them back. The
 * instance read and write methods run their SQL through CoroutinesRoom.execute, which resumes the
 * given Continuation. Writes bind an entity's eighteen fields, or one or two integer arguments, to
 * positional parameters. They use adapters and shared statements built once in the constructor,
 * run between beginTransaction and endTransaction, and release pooled statements afterwards. Reads
 * bind a pooled RoomSQLiteQuery, look up each column index by name, and map rows back through the
 * entity constructor, turning the attr_head text column into a list with the shared Converters
 * instance. The list upsert is handed to the interface's default body.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.co.lanrenex.data.db.Converters;
import in.co.lanrenex.data.db.entities.ShpCacheEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ShpDAO against one RoomDatabase; every field is final and set at construction, and
 * the adapters and shared statements keep their SQL for reuse across calls rather than rebuilding
 * it per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShpDAO_Impl implements ShpDAO {
  // Database that every adapter, shared statement and query here runs against; it also supplies
  // the begin, mark-successful and end transaction calls wrapped around each write.
  private final RoomDatabase __db;

  // Insert adapter used by both insert overloads; its statement is INSERT OR IGNORE, so a
  // conflicting row is skipped instead of raising an error.
  private final EntityInsertionAdapter<ShpCacheEntity> __insertionAdapterOfShpCacheEntity;

  // One Converters instance shared by the insert and update binders and by all four readers, so
  // writes and reads of attr_head go through the same object's fromStrList and toStrList.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<ShpCacheEntity> __deletionAdapterOfShpCacheEntity;

  // Update adapter used by both update overloads; it rewrites every column of the row whose id
  // matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ShpCacheEntity> __updateAdapterOfShpCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateForm;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTol;

  // Shared statement behind updatePos; parameter 1 is the new position and parameter 2 is the id
  // to match.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePos;

  // Shared statement behind delete(int); its single parameter is the id to match.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds each write adapter and shared statement against the given database; nothing here
  // touches the database yet, the objects only hold the SQL that their createQuery returns when
  // first needed.
  public ShpDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShpCacheEntity = new EntityInsertionAdapter<ShpCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns, in the same order as the bind indices below; OR IGNORE means a row
        // that breaks a constraint, such as an id already present, is dropped without an exception
        // reaching the caller.
        return "INSERT OR IGNORE INTO `shapefile` (`id`,`proj`,`form`,`name`,`srs`,`g_type`,`attr_head`,`lbl_field`,`lbl_type`,`color`,`lbl_color`,`created_color`,`edited_color`,`deleted_color`,`transparency`,`data_transparency`,`tolerance`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShpCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProj());
        // form is a boxed Integer, so a null value must become SQL NULL here; passing it straight
        // to bindLong would fail while unboxing.
        if (value.getForm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getForm());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSrs());
        if (value.getGType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGType());
        }
        // attr_head is stored as one text value: the list is converted first, and the null check
        // is applied to the converted string rather than to the list itself.
        final String _tmp = __converters.fromStrList(value.getAttrHead());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getLblField() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLblField());
        }
        if (value.getLblType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLblType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor());
        }
        if (value.getLblColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLblColor());
        }
        if (value.getCreatedColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedColor());
        }
        if (value.getEditedColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEditedColor());
        }
        if (value.getDeletedColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeletedColor());
        }
        // The last four values are non-null ints widened to long for bindLong; a tolerance of 5,
        // for example, is bound as 5L at index 17.
        stmt.bindLong(15, value.getTransparency());
        stmt.bindLong(16, value.getDataTransparency());
        stmt.bindLong(17, value.getTolerance());
        stmt.bindLong(18, value.getPosition());
      }
    };
    this.__deletionAdapterOfShpCacheEntity = new EntityDeletionOrUpdateAdapter<ShpCacheEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shapefile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShpCacheEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShpCacheEntity = new EntityDeletionOrUpdateAdapter<ShpCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders: the first eighteen set columns in insert order and the nineteenth
        // is the WHERE key. OR REPLACE means a unique-constraint clash caused by the new values
        // deletes the clashing row instead of aborting the update.
        return "UPDATE OR REPLACE `shapefile` SET `id` = ?,`proj` = ?,`form` = ?,`name` = ?,`srs` = ?,`g_type` = ?,`attr_head` = ?,`lbl_field` = ?,`lbl_type` = ?,`color` = ?,`lbl_color` = ?,`created_color` = ?,`edited_color` = ?,`deleted_color` = ?,`transparency` = ?,`data_transparency` = ?,`tolerance` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShpCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProj());
        if (value.getForm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getForm());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSrs());
        if (value.getGType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGType());
        }
        final String _tmp = __converters.fromStrList(value.getAttrHead());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getLblField() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLblField());
        }
        if (value.getLblType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLblType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColor());
        }
        if (value.getLblColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLblColor());
        }
        if (value.getCreatedColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedColor());
        }
        if (value.getEditedColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEditedColor());
        }
        if (value.getDeletedColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeletedColor());
        }
        stmt.bindLong(15, value.getTransparency());
        stmt.bindLong(16, value.getDataTransparency());
        stmt.bindLong(17, value.getTolerance());
        stmt.bindLong(18, value.getPosition());
        // Index 19 binds the id again for the WHERE clause; an entity whose id matches no row
        // changes nothing and raises no error.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfUpdateForm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shapefile SET form = ? WHERE id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTol = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shapefile SET tolerance = ? WHERE id LIKE ?";
        return _query;
      }
    };
    // Only this statement and the delete statement below are acquired by methods in this class.
    this.__preparedStmtOfUpdatePos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE with an integer argument and no wildcard characters compares the text forms of the
        // two values, so binding 7 matches a row with id 7 but not one with id 17.
        final String _query = "UPDATE shapefile SET position = ? WHERE id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shapefile WHERE id LIKE ?";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction and resumes with the new row id; because of OR
  // IGNORE, a skipped row yields -1 from insertAndReturnId rather than an exception.
  @Override
  public Object insert(final ShpCacheEntity obj, final Continuation<? super Long> continuation) {
    // The true flag marks the call as a write that needs a transaction, which CoroutinesRoom runs
    // on the database's transaction executor instead of the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction must precede the adapter call and endTransaction must sit in finally;
        // if the adapter throws, setTransactionSuccessful is never reached and endTransaction
        // rolls the insert back.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfShpCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          // The value is returned from inside try, and the finally block still runs endTransaction
          // first, committing because the transaction was marked successful.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the row whose id equals obj's id with all of obj's columns; handle returns a
  // changed-row count that is dropped here, and the continuation resumes with Unit.
  @Override
  public Object update(final ShpCacheEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfShpCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every element in a single transaction, so an exception on any element rolls back the
  // ones before it; the ids come back in list order, with -1 for each element the IGNORE clause
  // skipped, and an empty list gives an empty result.
  @Override
  public Object insert(final List<? extends ShpCacheEntity> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfShpCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the update adapter to each element inside one transaction; an empty list commits a
  // transaction that changed nothing.
  @Override
  public Object update(final List<? extends ShpCacheEntity> obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfShpCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets position for the rows matching id. The statement is acquired and bound before the
  // transaction opens, and release in finally hands it back to the SharedSQLiteStatement; without
  // the release that cached statement stays marked in use and later calls would compile a fresh
  // one each time.
  @Override
  public Object updatePos(final int id, final int pos, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePos.acquire();
        // Parameter order follows the SQL text, position first and id second; swapping these two
        // bindings would write the id into position and match on the position value.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pos);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The transaction wraps only the execute step, since binding touches the statement object
        // and not the stored data.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected-row count, which is ignored, so an id with no
          // row completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePos.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the rows matching id in a transaction, with the same acquire, bind, execute, then
  // release-in-finally order as updatePos.
  @Override
  public Object delete(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The single bound value is the id; every row whose id matches is removed, and zero
        // matches is not an error.
        _stmt.bindLong(_argIndex, id);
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
    }, continuation);
  }

  // Reads the row for id, or null when none matches. The pooled query is acquired and bound before
  // execute; the false flag means no transaction is opened for this read.
  @Override
  public Object get(final int id, final Continuation<? super ShpCacheEntity> continuation) {
    final String _sql = "SELECT * FROM shapefile WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShpCacheEntity>() {
      @Override
      public ShpCacheEntity call() throws Exception {
        // The false argument means the cursor is used directly rather than first copied into
        // memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query rather than per row;
          // getColumnIndexOrThrow throws if any expected column is absent, so the read fails
          // instead of building a partial entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSrs = CursorUtil.getColumnIndexOrThrow(_cursor, "srs");
          final int _cursorIndexOfGType = CursorUtil.getColumnIndexOrThrow(_cursor, "g_type");
          final int _cursorIndexOfAttrHead = CursorUtil.getColumnIndexOrThrow(_cursor, "attr_head");
          final int _cursorIndexOfLblField = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_field");
          final int _cursorIndexOfLblType = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
          final int _cursorIndexOfCreatedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "created_color");
          final int _cursorIndexOfEditedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_color");
          final int _cursorIndexOfDeletedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_color");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfDataTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "data_transparency");
          final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final ShpCacheEntity _result;
          // Only the first row is mapped; further matches are ignored, and an empty cursor gives a
          // null result.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProj;
            _tmpProj = _cursor.getInt(_cursorIndexOfProj);
            final Integer _tmpForm;
            // form is tested with isNull because getInt on a NULL column can yield 0, which could
            // not be told apart from a real form of 0.
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getInt(_cursorIndexOfForm);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSrs;
            _tmpSrs = _cursor.getInt(_cursorIndexOfSrs);
            final String _tmpGType;
            if (_cursor.isNull(_cursorIndexOfGType)) {
              _tmpGType = null;
            } else {
              _tmpGType = _cursor.getString(_cursorIndexOfGType);
            }
            // The raw attr_head text is read with NULL kept as null, and toStrList then builds the
            // list from it; whatever the converter returns for that input becomes the entity's
            // attrHead.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAttrHead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAttrHead);
            }
            final List<String> _tmpAttrHead;
            _tmpAttrHead = __converters.toStrList(_tmp);
            final String _tmpLblField;
            if (_cursor.isNull(_cursorIndexOfLblField)) {
              _tmpLblField = null;
            } else {
              _tmpLblField = _cursor.getString(_cursorIndexOfLblField);
            }
            final String _tmpLblType;
            if (_cursor.isNull(_cursorIndexOfLblType)) {
              _tmpLblType = null;
            } else {
              _tmpLblType = _cursor.getString(_cursorIndexOfLblType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpLblColor;
            if (_cursor.isNull(_cursorIndexOfLblColor)) {
              _tmpLblColor = null;
            } else {
              _tmpLblColor = _cursor.getString(_cursorIndexOfLblColor);
            }
            final String _tmpCreatedColor;
            if (_cursor.isNull(_cursorIndexOfCreatedColor)) {
              _tmpCreatedColor = null;
            } else {
              _tmpCreatedColor = _cursor.getString(_cursorIndexOfCreatedColor);
            }
            final String _tmpEditedColor;
            if (_cursor.isNull(_cursorIndexOfEditedColor)) {
              _tmpEditedColor = null;
            } else {
              _tmpEditedColor = _cursor.getString(_cursorIndexOfEditedColor);
            }
            final String _tmpDeletedColor;
            if (_cursor.isNull(_cursorIndexOfDeletedColor)) {
              _tmpDeletedColor = null;
            } else {
              _tmpDeletedColor = _cursor.getString(_cursorIndexOfDeletedColor);
            }
            // The four trailing columns are read as plain ints, like id, proj and srs, matching
            // how insert and update bind them without null checks.
            final int _tmpTransparency;
            _tmpTransparency = _cursor.getInt(_cursorIndexOfTransparency);
            final int _tmpDataTransparency;
            _tmpDataTransparency = _cursor.getInt(_cursorIndexOfDataTransparency);
            final int _tmpTolerance;
            _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // Arguments follow the insert column order; changing the order of the entity
            // constructor's parameters means changing this call in all four readers.
            _result = new ShpCacheEntity(_tmpId,_tmpProj,_tmpForm,_tmpName,_tmpSrs,_tmpGType,_tmpAttrHead,_tmpLblField,_tmpLblType,_tmpColor,_tmpLblColor,_tmpCreatedColor,_tmpEditedColor,_tmpDeletedColor,_tmpTransparency,_tmpDataTransparency,_tmpTolerance,_tmpPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement in finally returns the
          // RoomSQLiteQuery to its shared pool even if mapping throws; the statement must not be
          // touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same mapping as get but matched on form; when several rows share a form, only the first row
  // the cursor returns is used, and without ORDER BY SQL gives that first row no fixed order.
  @Override
  public Object getByForm(final int form, final Continuation<? super ShpCacheEntity> continuation) {
    final String _sql = "SELECT * FROM shapefile WHERE form LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // form arrives as a primitive int, so this method cannot select rows whose form column is
    // NULL.
    _statement.bindLong(_argIndex, form);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShpCacheEntity>() {
      @Override
      public ShpCacheEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSrs = CursorUtil.getColumnIndexOrThrow(_cursor, "srs");
          final int _cursorIndexOfGType = CursorUtil.getColumnIndexOrThrow(_cursor, "g_type");
          final int _cursorIndexOfAttrHead = CursorUtil.getColumnIndexOrThrow(_cursor, "attr_head");
          final int _cursorIndexOfLblField = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_field");
          final int _cursorIndexOfLblType = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
          final int _cursorIndexOfCreatedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "created_color");
          final int _cursorIndexOfEditedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_color");
          final int _cursorIndexOfDeletedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_color");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfDataTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "data_transparency");
          final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final ShpCacheEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProj;
            _tmpProj = _cursor.getInt(_cursorIndexOfProj);
            final Integer _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getInt(_cursorIndexOfForm);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSrs;
            _tmpSrs = _cursor.getInt(_cursorIndexOfSrs);
            final String _tmpGType;
            if (_cursor.isNull(_cursorIndexOfGType)) {
              _tmpGType = null;
            } else {
              _tmpGType = _cursor.getString(_cursorIndexOfGType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAttrHead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAttrHead);
            }
            final List<String> _tmpAttrHead;
            _tmpAttrHead = __converters.toStrList(_tmp);
            final String _tmpLblField;
            if (_cursor.isNull(_cursorIndexOfLblField)) {
              _tmpLblField = null;
            } else {
              _tmpLblField = _cursor.getString(_cursorIndexOfLblField);
            }
            final String _tmpLblType;
            if (_cursor.isNull(_cursorIndexOfLblType)) {
              _tmpLblType = null;
            } else {
              _tmpLblType = _cursor.getString(_cursorIndexOfLblType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpLblColor;
            if (_cursor.isNull(_cursorIndexOfLblColor)) {
              _tmpLblColor = null;
            } else {
              _tmpLblColor = _cursor.getString(_cursorIndexOfLblColor);
            }
            final String _tmpCreatedColor;
            if (_cursor.isNull(_cursorIndexOfCreatedColor)) {
              _tmpCreatedColor = null;
            } else {
              _tmpCreatedColor = _cursor.getString(_cursorIndexOfCreatedColor);
            }
            final String _tmpEditedColor;
            if (_cursor.isNull(_cursorIndexOfEditedColor)) {
              _tmpEditedColor = null;
            } else {
              _tmpEditedColor = _cursor.getString(_cursorIndexOfEditedColor);
            }
            final String _tmpDeletedColor;
            if (_cursor.isNull(_cursorIndexOfDeletedColor)) {
              _tmpDeletedColor = null;
            } else {
              _tmpDeletedColor = _cursor.getString(_cursorIndexOfDeletedColor);
            }
            final int _tmpTransparency;
            _tmpTransparency = _cursor.getInt(_cursorIndexOfTransparency);
            final int _tmpDataTransparency;
            _tmpDataTransparency = _cursor.getInt(_cursorIndexOfDataTransparency);
            final int _tmpTolerance;
            _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result = new ShpCacheEntity(_tmpId,_tmpProj,_tmpForm,_tmpName,_tmpSrs,_tmpGType,_tmpAttrHead,_tmpLblField,_tmpLblType,_tmpColor,_tmpLblColor,_tmpCreatedColor,_tmpEditedColor,_tmpDeletedColor,_tmpTransparency,_tmpDataTransparency,_tmpTolerance,_tmpPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Fetches every row whose id appears in the list. The SQL text depends on the list size, so it
  // is built per call: for ids [4, 9, 12] the builder yields IN(?,?,?), the argument count is 3,
  // and the three values bind to indices 1 to 3.
  @Override
  public Object getAllShp(final List<Integer> id,
      final Continuation<? super List<ShpCacheEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM shapefile WHERE id IN(");
    // An empty list appends no placeholders and yields IN(), which SQLite accepts and which
    // matches no rows, giving an empty result list.
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count given to acquire must equal the number of placeholders, because the
    // pooled query keeps one binding slot per argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : id) {
      // A null element is bound as SQL NULL, which an IN test never matches, so it contributes no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShpCacheEntity>>() {
      @Override
      public List<ShpCacheEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSrs = CursorUtil.getColumnIndexOrThrow(_cursor, "srs");
          final int _cursorIndexOfGType = CursorUtil.getColumnIndexOrThrow(_cursor, "g_type");
          final int _cursorIndexOfAttrHead = CursorUtil.getColumnIndexOrThrow(_cursor, "attr_head");
          final int _cursorIndexOfLblField = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_field");
          final int _cursorIndexOfLblType = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
          final int _cursorIndexOfCreatedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "created_color");
          final int _cursorIndexOfEditedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_color");
          final int _cursorIndexOfDeletedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_color");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfDataTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "data_transparency");
          final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Sized from the cursor's row count. Rows come back in cursor order, not in the order of
          // the id list, and an id listed twice still yields its row once.
          final List<ShpCacheEntity> _result = new ArrayList<ShpCacheEntity>(_cursor.getCount());
          // moveToNext starts from before the first row, so every row is visited and the loop body
          // never runs for an empty cursor.
          while(_cursor.moveToNext()) {
            final ShpCacheEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProj;
            _tmpProj = _cursor.getInt(_cursorIndexOfProj);
            final Integer _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getInt(_cursorIndexOfForm);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSrs;
            _tmpSrs = _cursor.getInt(_cursorIndexOfSrs);
            final String _tmpGType;
            if (_cursor.isNull(_cursorIndexOfGType)) {
              _tmpGType = null;
            } else {
              _tmpGType = _cursor.getString(_cursorIndexOfGType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAttrHead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAttrHead);
            }
            final List<String> _tmpAttrHead;
            _tmpAttrHead = __converters.toStrList(_tmp);
            final String _tmpLblField;
            if (_cursor.isNull(_cursorIndexOfLblField)) {
              _tmpLblField = null;
            } else {
              _tmpLblField = _cursor.getString(_cursorIndexOfLblField);
            }
            final String _tmpLblType;
            if (_cursor.isNull(_cursorIndexOfLblType)) {
              _tmpLblType = null;
            } else {
              _tmpLblType = _cursor.getString(_cursorIndexOfLblType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpLblColor;
            if (_cursor.isNull(_cursorIndexOfLblColor)) {
              _tmpLblColor = null;
            } else {
              _tmpLblColor = _cursor.getString(_cursorIndexOfLblColor);
            }
            final String _tmpCreatedColor;
            if (_cursor.isNull(_cursorIndexOfCreatedColor)) {
              _tmpCreatedColor = null;
            } else {
              _tmpCreatedColor = _cursor.getString(_cursorIndexOfCreatedColor);
            }
            final String _tmpEditedColor;
            if (_cursor.isNull(_cursorIndexOfEditedColor)) {
              _tmpEditedColor = null;
            } else {
              _tmpEditedColor = _cursor.getString(_cursorIndexOfEditedColor);
            }
            final String _tmpDeletedColor;
            if (_cursor.isNull(_cursorIndexOfDeletedColor)) {
              _tmpDeletedColor = null;
            } else {
              _tmpDeletedColor = _cursor.getString(_cursorIndexOfDeletedColor);
            }
            final int _tmpTransparency;
            _tmpTransparency = _cursor.getInt(_cursorIndexOfTransparency);
            final int _tmpDataTransparency;
            _tmpDataTransparency = _cursor.getInt(_cursorIndexOfDataTransparency);
            final int _tmpTolerance;
            _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item_1 = new ShpCacheEntity(_tmpId,_tmpProj,_tmpForm,_tmpName,_tmpSrs,_tmpGType,_tmpAttrHead,_tmpLblField,_tmpLblType,_tmpColor,_tmpLblColor,_tmpCreatedColor,_tmpEditedColor,_tmpDeletedColor,_tmpTransparency,_tmpDataTransparency,_tmpTolerance,_tmpPosition);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row whose proj matches the argument; the list is empty, not null, when nothing
  // matches.
  @Override
  public Object getAll(final int proj, final Continuation<? super List<ShpCacheEntity>> continuation) {
    final String _sql = "SELECT * FROM shapefile WHERE proj LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, proj);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShpCacheEntity>>() {
      @Override
      public List<ShpCacheEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSrs = CursorUtil.getColumnIndexOrThrow(_cursor, "srs");
          final int _cursorIndexOfGType = CursorUtil.getColumnIndexOrThrow(_cursor, "g_type");
          final int _cursorIndexOfAttrHead = CursorUtil.getColumnIndexOrThrow(_cursor, "attr_head");
          final int _cursorIndexOfLblField = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_field");
          final int _cursorIndexOfLblType = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
          final int _cursorIndexOfCreatedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "created_color");
          final int _cursorIndexOfEditedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_color");
          final int _cursorIndexOfDeletedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_color");
          final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
          final int _cursorIndexOfDataTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "data_transparency");
          final int _cursorIndexOfTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "tolerance");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<ShpCacheEntity> _result = new ArrayList<ShpCacheEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShpCacheEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProj;
            _tmpProj = _cursor.getInt(_cursorIndexOfProj);
            final Integer _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getInt(_cursorIndexOfForm);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSrs;
            _tmpSrs = _cursor.getInt(_cursorIndexOfSrs);
            final String _tmpGType;
            if (_cursor.isNull(_cursorIndexOfGType)) {
              _tmpGType = null;
            } else {
              _tmpGType = _cursor.getString(_cursorIndexOfGType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAttrHead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAttrHead);
            }
            final List<String> _tmpAttrHead;
            _tmpAttrHead = __converters.toStrList(_tmp);
            final String _tmpLblField;
            if (_cursor.isNull(_cursorIndexOfLblField)) {
              _tmpLblField = null;
            } else {
              _tmpLblField = _cursor.getString(_cursorIndexOfLblField);
            }
            final String _tmpLblType;
            if (_cursor.isNull(_cursorIndexOfLblType)) {
              _tmpLblType = null;
            } else {
              _tmpLblType = _cursor.getString(_cursorIndexOfLblType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpLblColor;
            if (_cursor.isNull(_cursorIndexOfLblColor)) {
              _tmpLblColor = null;
            } else {
              _tmpLblColor = _cursor.getString(_cursorIndexOfLblColor);
            }
            final String _tmpCreatedColor;
            if (_cursor.isNull(_cursorIndexOfCreatedColor)) {
              _tmpCreatedColor = null;
            } else {
              _tmpCreatedColor = _cursor.getString(_cursorIndexOfCreatedColor);
            }
            final String _tmpEditedColor;
            if (_cursor.isNull(_cursorIndexOfEditedColor)) {
              _tmpEditedColor = null;
            } else {
              _tmpEditedColor = _cursor.getString(_cursorIndexOfEditedColor);
            }
            final String _tmpDeletedColor;
            if (_cursor.isNull(_cursorIndexOfDeletedColor)) {
              _tmpDeletedColor = null;
            } else {
              _tmpDeletedColor = _cursor.getString(_cursorIndexOfDeletedColor);
            }
            final int _tmpTransparency;
            _tmpTransparency = _cursor.getInt(_cursorIndexOfTransparency);
            final int _tmpDataTransparency;
            _tmpDataTransparency = _cursor.getInt(_cursorIndexOfDataTransparency);
            final int _tmpTolerance;
            _tmpTolerance = _cursor.getInt(_cursorIndexOfTolerance);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // Each row yields a new entity appended in cursor order, so the list's size equals the
            // number of matching rows.
            _item = new ShpCacheEntity(_tmpId,_tmpProj,_tmpForm,_tmpName,_tmpSrs,_tmpGType,_tmpAttrHead,_tmpLblField,_tmpLblType,_tmpColor,_tmpLblColor,_tmpCreatedColor,_tmpEditedColor,_tmpDeletedColor,_tmpTransparency,_tmpDataTransparency,_tmpTolerance,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Delegates to the default body declared on ShpDAO, passing this instance so that the body's
  // calls land on the methods above; the list and continuation pass through unchanged.
  @Override
  public Object upsert(final List<ShpCacheEntity> objList, final Continuation<? super Unit> continuation) {
    return ShpDAO.DefaultImpls.upsert(this, objList, continuation);
  }

  // Returns an empty list, so this DAO reports no converter classes as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
