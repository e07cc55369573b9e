/*
 * Reads and writes the projects table and assembles each project together with its nested data.
 * Writes follow one pattern: a Callable given to CoroutinesRoom.execute opens a transaction, runs
 * an adapter or a reusable single-column statement, marks success and ends the transaction in
 * finally. Each ProjWithAll read walks its projects cursor once to collect ids into three maps of
 * empty lists, then rewinds. The fetch helpers then fill those lists with batched IN queries, the
 * survey area helper recursing into geometries and their attributes, and a second walk builds the
 * results. The LiveData reads keep one bound statement for their lifetime and re-run when any of
 * the six tables they touch changes.
 */
package in.co.lanrenex.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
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
import in.co.lanrenex.data.db.entities.FormCacheEntity;
import in.co.lanrenex.data.db.entities.ProjCacheEntity;
import in.co.lanrenex.data.db.entities.ShpCacheEntity;
import in.co.lanrenex.data.db.entities.SurAreaCacheEntity;
import in.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity;
import in.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity;
import in.co.lanrenex.data.db.entities.relations.ProjWithAll;
import in.co.lanrenex.data.db.entities.relations.SurAreaGeomWithAttr;
import in.co.lanrenex.data.db.entities.relations.SurAreaWithGeom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the projects table. The ProjWithAll reads also load each project's survey areas
 * (with their geometries and the geometries' attributes), shapefiles and forms, one batched query
 * per level inside one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjDAO_Impl implements ProjDAO {
  // Every statement in this DAO is compiled on this database, and every transaction is opened on
  // it.
  private final RoomDatabase __db;

  // Binds eleven columns per project, writing the four flags as 1 or 0.
  private final EntityInsertionAdapter<ProjCacheEntity> __insertionAdapterOfProjCacheEntity;

  // Turns the text stored in attr_head and surveyors back into lists while relations are read; the
  // project columns themselves need no conversion.
  private final Converters __converters = new Converters();

  // Used by both update overloads; each row is matched on its own id.
  private final EntityDeletionOrUpdateAdapter<ProjCacheEntity> __updateAdapterOfProjCacheEntity;

  // Each SharedSQLiteStatement holds one compiled statement. acquire hands it out, or compiles a
  // fresh one if it is already out, and release, always called in finally, returns it for the next
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // show_map, offsite, is_active, is_processing and exited each have their own statement, so one
  // flag changes without rewriting the rest of the row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowMap;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffsite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProcessing;

  // Despite its name, this sets only exited; it backs update(id, value).
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // The adapters and statements are only created here; each is compiled the first time it is
  // acquired.
  public ProjDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjCacheEntity = new EntityInsertionAdapter<ProjCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `projects` (`id`,`user`,`owner`,`name`,`is_active`,`show_map`,`offsite`,`basemap_url`,`role`,`exited`,`is_processing`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser());
        stmt.bindLong(3, value.getOwner());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // SQLite has no boolean column type, so each flag is stored as 1 for true and 0 for false.
        // The reads turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowMap() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getOffsite() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // basemap_url and role may be NULL; apart from them, only name, at slot 4, is nullable.
        if (value.getBasemapUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasemapUrl());
        }
        if (value.getRole() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRole());
        }
        final int _tmp_3;
        _tmp_3 = value.getExited() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isProcessing() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
      }
    };
    // With OR REPLACE, new values that clash with another row's uniqueness rule make SQLite delete
    // that other row rather than fail. An id with no row changes nothing.
    this.__updateAdapterOfProjCacheEntity = new EntityDeletionOrUpdateAdapter<ProjCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 12 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `projects` SET `id` = ?,`user` = ?,`owner` = ?,`name` = ?,`is_active` = ?,`show_map` = ?,`offsite` = ?,`basemap_url` = ?,`role` = ?,`exited` = ?,`is_processing` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjCacheEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser());
        stmt.bindLong(3, value.getOwner());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowMap() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getOffsite() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getBasemapUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasemapUrl());
        }
        if (value.getRole() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRole());
        }
        final int _tmp_3;
        _tmp_3 = value.getExited() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isProcessing() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by key alone and does not test exited, so an exited project is removed too.
        final String _query = "DELETE FROM projects WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShowMap = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE projects SET show_map = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffsite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE projects SET offsite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status flag is kept in the is_active column.
        final String _query = "UPDATE projects SET is_active = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProcessing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE projects SET is_processing = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes exited, the column the read filters test with exited = 0.
        final String _query = "UPDATE projects SET exited = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Each insert runs in its own transaction; an exception from the adapter rolls it back and is
  // rethrown into the calling coroutine.
  @Override
  public Object insert(final ProjCacheEntity obj, final Continuation<? super Long> $completion) {
    // true marks the work as transactional, so Room runs the callable on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfProjCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list shares one transaction, so an entity that fails midway also undoes the rows
  // this call had already inserted.
  @Override
  public Object insert(final List<? extends ProjCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfProjCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites every column of the row whose id matches obj's id; a missing row stays missing.
  @Override
  public Object update(final ProjCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProjCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every entity is updated under one transaction, each matched on its own id.
  @Override
  public Object update(final List<? extends ProjCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfProjCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Projects of one user with their survey areas, shapefiles and forms. Exited projects
  // are left out unless withAll is set. A null ownerId binds NULL and matches nothing.
  @Override
  public LiveData<List<ProjWithAll>> getAllLive(final Integer ownerId, final boolean withAll) {
    // The second placeholder carries withAll as 1 or 0. With 1 the OR is true for every row, so
    // exited projects pass too; with 0 a row passes only when exited = 0. For example, a project
    // with exited = 1 is listed only when withAll is true.
    final String _sql = "SELECT * FROM projects WHERE user = ? AND (exited = 0 OR ?)";
    // Bound once here and kept by the LiveData, so every re-run reuses these two bindings;
    // different arguments need a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = withAll ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Any table that feeds the result invalidates it, the nested relation tables as well as
    // projects, so an edited attribute row re-runs the whole read. The true argument runs each
    // refresh on Room's transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"survey_area_geom_attr","survey_area_geom","survey_area","shapefile","forms","projects"}, true, new Callable<List<ProjWithAll>>() {
      @Override
      public List<ProjWithAll> call() throws Exception {
        // One transaction covers the projects query and every relation query, so all of them see
        // the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each column index is looked up by name once, before the loops; a missing column
            // throws right away.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfShowMap = CursorUtil.getColumnIndexOrThrow(_cursor, "show_map");
            final int _cursorIndexOfOffsite = CursorUtil.getColumnIndexOrThrow(_cursor, "offsite");
            final int _cursorIndexOfBasemapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "basemap_url");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfExited = CursorUtil.getColumnIndexOrThrow(_cursor, "exited");
            final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processing");
            // One map per relation, keyed by project id. Each value is an empty list that the
            // matching helper appends to.
            final LongSparseArray<ArrayList<SurAreaWithGeom>> _collectionSurveyArea = new LongSparseArray<ArrayList<SurAreaWithGeom>>();
            final LongSparseArray<ArrayList<ShpCacheEntity>> _collectionShapefile = new LongSparseArray<ArrayList<ShpCacheEntity>>();
            final LongSparseArray<ArrayList<FormCacheEntity>> _collectionForms = new LongSparseArray<ArrayList<FormCacheEntity>>();
            // First pass: register every project id in each map, so each helper asks for exactly
            // these ids.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SurAreaWithGeom> _tmpSurveyAreaCollection = _collectionSurveyArea.get(_tmpKey);
              if (_tmpSurveyAreaCollection == null) {
                _tmpSurveyAreaCollection = new ArrayList<SurAreaWithGeom>();
                _collectionSurveyArea.put(_tmpKey, _tmpSurveyAreaCollection);
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShpCacheEntity> _tmpShapefileCollection = _collectionShapefile.get(_tmpKey_1);
              if (_tmpShapefileCollection == null) {
                _tmpShapefileCollection = new ArrayList<ShpCacheEntity>();
                _collectionShapefile.put(_tmpKey_1, _tmpShapefileCollection);
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<FormCacheEntity> _tmpFormsCollection = _collectionForms.get(_tmpKey_2);
              if (_tmpFormsCollection == null) {
                _tmpFormsCollection = new ArrayList<FormCacheEntity>();
                _collectionForms.put(_tmpKey_2, _tmpFormsCollection);
              }
            }
            // Rewinds to before the first row so the second walk with moveToNext starts from row
            // one. The helpers run their own queries and leave this cursor alone.
            _cursor.moveToPosition(-1);
            // Each helper fills the lists in place, so when all three return, every project's
            // lists are complete.
            __fetchRelationshipsurveyAreaAsinCoLanrenexDataDbEntitiesRelationsSurAreaWithGeom(_collectionSurveyArea);
            __fetchRelationshipshapefileAsinCoLanrenexDataDbEntitiesShpCacheEntity(_collectionShapefile);
            __fetchRelationshipformsAsinCoLanrenexDataDbEntitiesFormCacheEntity(_collectionForms);
            // Sized to the row count; one ProjWithAll is added per row, in the order the query
            // returns them.
            final List<ProjWithAll> _result = new ArrayList<ProjWithAll>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ProjWithAll _item;
              final ProjCacheEntity _tmpProj;
              // A project entity is built unless every column of the row is NULL, in which case
              // the item carries a null project alongside its lists.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfShowMap) && _cursor.isNull(_cursorIndexOfOffsite) && _cursor.isNull(_cursorIndexOfBasemapUrl) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfExited) && _cursor.isNull(_cursorIndexOfIsProcessing))) {
                final int _tmpId;
                // The id is read as an int for the entity but as a long for the map keys.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUser;
                _tmpUser = _cursor.getInt(_cursorIndexOfUser);
                final int _tmpOwner;
                _tmpOwner = _cursor.getInt(_cursorIndexOfOwner);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                // Nonzero reads as true, mirroring the 1 or 0 written by the adapters.
                _tmpIsActive = _tmp != 0;
                final boolean _tmpShowMap;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShowMap);
                _tmpShowMap = _tmp_1 != 0;
                final boolean _tmpOffsite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOffsite);
                _tmpOffsite = _tmp_2 != 0;
                final String _tmpBasemapUrl;
                if (_cursor.isNull(_cursorIndexOfBasemapUrl)) {
                  _tmpBasemapUrl = null;
                } else {
                  _tmpBasemapUrl = _cursor.getString(_cursorIndexOfBasemapUrl);
                }
                final String _tmpRole;
                if (_cursor.isNull(_cursorIndexOfRole)) {
                  _tmpRole = null;
                } else {
                  _tmpRole = _cursor.getString(_cursorIndexOfRole);
                }
                final boolean _tmpExited;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfExited);
                _tmpExited = _tmp_3 != 0;
                final boolean _tmpIsProcessing;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProcessing);
                _tmpIsProcessing = _tmp_4 != 0;
                _tmpProj = new ProjCacheEntity(_tmpId,_tmpUser,_tmpOwner,_tmpName,_tmpIsActive,_tmpShowMap,_tmpOffsite,_tmpBasemapUrl,_tmpRole,_tmpExited,_tmpIsProcessing);
              } else {
                _tmpProj = null;
              }
              // The first pass put a list under every id in this cursor, so the lookup finds the
              // filled list. The empty fallback keeps the relation non-null in any case.
              ArrayList<SurAreaWithGeom> _tmpSurveyAreaCollection_1 = null;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpSurveyAreaCollection_1 = _collectionSurveyArea.get(_tmpKey_3);
              if (_tmpSurveyAreaCollection_1 == null) {
                _tmpSurveyAreaCollection_1 = new ArrayList<SurAreaWithGeom>();
              }
              ArrayList<ShpCacheEntity> _tmpShapefileCollection_1 = null;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpShapefileCollection_1 = _collectionShapefile.get(_tmpKey_4);
              if (_tmpShapefileCollection_1 == null) {
                _tmpShapefileCollection_1 = new ArrayList<ShpCacheEntity>();
              }
              ArrayList<FormCacheEntity> _tmpFormsCollection_1 = null;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpFormsCollection_1 = _collectionForms.get(_tmpKey_5);
              if (_tmpFormsCollection_1 == null) {
                _tmpFormsCollection_1 = new ArrayList<FormCacheEntity>();
              }
              _item = new ProjWithAll(_tmpProj,_tmpSurveyAreaCollection_1,_tmpShapefileCollection_1,_tmpFormsCollection_1);
              _result.add(_item);
            }
            // Marking success lets endTransaction commit; without it the transaction would be
            // rolled back, even though this read changes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement is re-run on every invalidation, so it is released only with the callable.
        _statement.release();
      }
    });
  }

  // Emits null while no row matches, e.g. after the project was exited or removed.
  @Override
  public LiveData<ProjWithAll> getLive(final int id, final boolean withAll) {
    // Same withAll test as getAllLive, applied to one id: getLive(7, false) yields null once
    // project 7 has exited = 1.
    final String _sql = "SELECT * FROM projects WHERE id = ? AND (exited = 0 OR ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    final int _tmp;
    _tmp = withAll ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Watches the same six tables as getAllLive, so a change to the project or to any of its
    // nested rows emits it again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"survey_area_geom_attr","survey_area_geom","survey_area","shapefile","forms","projects"}, true, new Callable<ProjWithAll>() {
      @Override
      public ProjWithAll call() throws Exception {
        // Reads and assembles inside one transaction, as getAllLive does.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfShowMap = CursorUtil.getColumnIndexOrThrow(_cursor, "show_map");
            final int _cursorIndexOfOffsite = CursorUtil.getColumnIndexOrThrow(_cursor, "offsite");
            final int _cursorIndexOfBasemapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "basemap_url");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfExited = CursorUtil.getColumnIndexOrThrow(_cursor, "exited");
            final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processing");
            final LongSparseArray<ArrayList<SurAreaWithGeom>> _collectionSurveyArea = new LongSparseArray<ArrayList<SurAreaWithGeom>>();
            final LongSparseArray<ArrayList<ShpCacheEntity>> _collectionShapefile = new LongSparseArray<ArrayList<ShpCacheEntity>>();
            final LongSparseArray<ArrayList<FormCacheEntity>> _collectionForms = new LongSparseArray<ArrayList<FormCacheEntity>>();
            // Relations are collected for every row the query returns, even though only the first
            // row becomes the result.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SurAreaWithGeom> _tmpSurveyAreaCollection = _collectionSurveyArea.get(_tmpKey);
              if (_tmpSurveyAreaCollection == null) {
                _tmpSurveyAreaCollection = new ArrayList<SurAreaWithGeom>();
                _collectionSurveyArea.put(_tmpKey, _tmpSurveyAreaCollection);
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShpCacheEntity> _tmpShapefileCollection = _collectionShapefile.get(_tmpKey_1);
              if (_tmpShapefileCollection == null) {
                _tmpShapefileCollection = new ArrayList<ShpCacheEntity>();
                _collectionShapefile.put(_tmpKey_1, _tmpShapefileCollection);
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<FormCacheEntity> _tmpFormsCollection = _collectionForms.get(_tmpKey_2);
              if (_tmpFormsCollection == null) {
                _tmpFormsCollection = new ArrayList<FormCacheEntity>();
                _collectionForms.put(_tmpKey_2, _tmpFormsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsurveyAreaAsinCoLanrenexDataDbEntitiesRelationsSurAreaWithGeom(_collectionSurveyArea);
            __fetchRelationshipshapefileAsinCoLanrenexDataDbEntitiesShpCacheEntity(_collectionShapefile);
            __fetchRelationshipformsAsinCoLanrenexDataDbEntitiesFormCacheEntity(_collectionForms);
            final ProjWithAll _result;
            // Only the first row becomes the result, and an empty cursor gives null.
            if(_cursor.moveToFirst()) {
              final ProjCacheEntity _tmpProj;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfShowMap) && _cursor.isNull(_cursorIndexOfOffsite) && _cursor.isNull(_cursorIndexOfBasemapUrl) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfExited) && _cursor.isNull(_cursorIndexOfIsProcessing))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUser;
                _tmpUser = _cursor.getInt(_cursorIndexOfUser);
                final int _tmpOwner;
                _tmpOwner = _cursor.getInt(_cursorIndexOfOwner);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final boolean _tmpShowMap;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShowMap);
                _tmpShowMap = _tmp_1 != 0;
                final boolean _tmpOffsite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOffsite);
                _tmpOffsite = _tmp_2 != 0;
                final String _tmpBasemapUrl;
                if (_cursor.isNull(_cursorIndexOfBasemapUrl)) {
                  _tmpBasemapUrl = null;
                } else {
                  _tmpBasemapUrl = _cursor.getString(_cursorIndexOfBasemapUrl);
                }
                final String _tmpRole;
                if (_cursor.isNull(_cursorIndexOfRole)) {
                  _tmpRole = null;
                } else {
                  _tmpRole = _cursor.getString(_cursorIndexOfRole);
                }
                final boolean _tmpExited;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfExited);
                _tmpExited = _tmp_3 != 0;
                final boolean _tmpIsProcessing;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProcessing);
                _tmpIsProcessing = _tmp_4 != 0;
                _tmpProj = new ProjCacheEntity(_tmpId,_tmpUser,_tmpOwner,_tmpName,_tmpIsActive,_tmpShowMap,_tmpOffsite,_tmpBasemapUrl,_tmpRole,_tmpExited,_tmpIsProcessing);
              } else {
                _tmpProj = null;
              }
              ArrayList<SurAreaWithGeom> _tmpSurveyAreaCollection_1 = null;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpSurveyAreaCollection_1 = _collectionSurveyArea.get(_tmpKey_3);
              if (_tmpSurveyAreaCollection_1 == null) {
                _tmpSurveyAreaCollection_1 = new ArrayList<SurAreaWithGeom>();
              }
              ArrayList<ShpCacheEntity> _tmpShapefileCollection_1 = null;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpShapefileCollection_1 = _collectionShapefile.get(_tmpKey_4);
              if (_tmpShapefileCollection_1 == null) {
                _tmpShapefileCollection_1 = new ArrayList<ShpCacheEntity>();
              }
              ArrayList<FormCacheEntity> _tmpFormsCollection_1 = null;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpFormsCollection_1 = _collectionForms.get(_tmpKey_5);
              if (_tmpFormsCollection_1 == null) {
                _tmpFormsCollection_1 = new ArrayList<FormCacheEntity>();
              }
              _result = new ProjWithAll(_tmpProj,_tmpSurveyAreaCollection_1,_tmpShapefileCollection_1,_tmpFormsCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement is re-run on every invalidation, so it is released only with the callable.
        _statement.release();
      }
    });
  }

  // Same filter as getLive, read once; null when no row matches.
  @Override
  public Object get(final int id, final boolean withAll, final Continuation<? super ProjWithAll> $completion) {
    final String _sql = "SELECT * FROM projects WHERE id = ? AND (exited = 0 OR ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    final int _tmp;
    _tmp = withAll ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Cancelling the calling coroutine triggers this signal, which can abort the query while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the LiveData reads this runs once, on Room's transaction executor, with the same
    // two-pass assembly.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ProjWithAll>() {
      @Override
      public ProjWithAll call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfShowMap = CursorUtil.getColumnIndexOrThrow(_cursor, "show_map");
            final int _cursorIndexOfOffsite = CursorUtil.getColumnIndexOrThrow(_cursor, "offsite");
            final int _cursorIndexOfBasemapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "basemap_url");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfExited = CursorUtil.getColumnIndexOrThrow(_cursor, "exited");
            final int _cursorIndexOfIsProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processing");
            final LongSparseArray<ArrayList<SurAreaWithGeom>> _collectionSurveyArea = new LongSparseArray<ArrayList<SurAreaWithGeom>>();
            final LongSparseArray<ArrayList<ShpCacheEntity>> _collectionShapefile = new LongSparseArray<ArrayList<ShpCacheEntity>>();
            final LongSparseArray<ArrayList<FormCacheEntity>> _collectionForms = new LongSparseArray<ArrayList<FormCacheEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SurAreaWithGeom> _tmpSurveyAreaCollection = _collectionSurveyArea.get(_tmpKey);
              if (_tmpSurveyAreaCollection == null) {
                _tmpSurveyAreaCollection = new ArrayList<SurAreaWithGeom>();
                _collectionSurveyArea.put(_tmpKey, _tmpSurveyAreaCollection);
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ShpCacheEntity> _tmpShapefileCollection = _collectionShapefile.get(_tmpKey_1);
              if (_tmpShapefileCollection == null) {
                _tmpShapefileCollection = new ArrayList<ShpCacheEntity>();
                _collectionShapefile.put(_tmpKey_1, _tmpShapefileCollection);
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<FormCacheEntity> _tmpFormsCollection = _collectionForms.get(_tmpKey_2);
              if (_tmpFormsCollection == null) {
                _tmpFormsCollection = new ArrayList<FormCacheEntity>();
                _collectionForms.put(_tmpKey_2, _tmpFormsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsurveyAreaAsinCoLanrenexDataDbEntitiesRelationsSurAreaWithGeom(_collectionSurveyArea);
            __fetchRelationshipshapefileAsinCoLanrenexDataDbEntitiesShpCacheEntity(_collectionShapefile);
            __fetchRelationshipformsAsinCoLanrenexDataDbEntitiesFormCacheEntity(_collectionForms);
            final ProjWithAll _result;
            if(_cursor.moveToFirst()) {
              final ProjCacheEntity _tmpProj;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfOwner) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfShowMap) && _cursor.isNull(_cursorIndexOfOffsite) && _cursor.isNull(_cursorIndexOfBasemapUrl) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfExited) && _cursor.isNull(_cursorIndexOfIsProcessing))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUser;
                _tmpUser = _cursor.getInt(_cursorIndexOfUser);
                final int _tmpOwner;
                _tmpOwner = _cursor.getInt(_cursorIndexOfOwner);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final boolean _tmpShowMap;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShowMap);
                _tmpShowMap = _tmp_1 != 0;
                final boolean _tmpOffsite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOffsite);
                _tmpOffsite = _tmp_2 != 0;
                final String _tmpBasemapUrl;
                if (_cursor.isNull(_cursorIndexOfBasemapUrl)) {
                  _tmpBasemapUrl = null;
                } else {
                  _tmpBasemapUrl = _cursor.getString(_cursorIndexOfBasemapUrl);
                }
                final String _tmpRole;
                if (_cursor.isNull(_cursorIndexOfRole)) {
                  _tmpRole = null;
                } else {
                  _tmpRole = _cursor.getString(_cursorIndexOfRole);
                }
                final boolean _tmpExited;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfExited);
                _tmpExited = _tmp_3 != 0;
                final boolean _tmpIsProcessing;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsProcessing);
                _tmpIsProcessing = _tmp_4 != 0;
                _tmpProj = new ProjCacheEntity(_tmpId,_tmpUser,_tmpOwner,_tmpName,_tmpIsActive,_tmpShowMap,_tmpOffsite,_tmpBasemapUrl,_tmpRole,_tmpExited,_tmpIsProcessing);
              } else {
                _tmpProj = null;
              }
              ArrayList<SurAreaWithGeom> _tmpSurveyAreaCollection_1 = null;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpSurveyAreaCollection_1 = _collectionSurveyArea.get(_tmpKey_3);
              if (_tmpSurveyAreaCollection_1 == null) {
                _tmpSurveyAreaCollection_1 = new ArrayList<SurAreaWithGeom>();
              }
              ArrayList<ShpCacheEntity> _tmpShapefileCollection_1 = null;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpShapefileCollection_1 = _collectionShapefile.get(_tmpKey_4);
              if (_tmpShapefileCollection_1 == null) {
                _tmpShapefileCollection_1 = new ArrayList<ShpCacheEntity>();
              }
              ArrayList<FormCacheEntity> _tmpFormsCollection_1 = null;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpFormsCollection_1 = _collectionForms.get(_tmpKey_5);
              if (_tmpFormsCollection_1 == null) {
                _tmpFormsCollection_1 = new ArrayList<FormCacheEntity>();
              }
              _result = new ProjWithAll(_tmpProj,_tmpSurveyAreaCollection_1,_tmpShapefileCollection_1,_tmpFormsCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after its single run, whereas the LiveData reads keep their statement
            // until their callable is collected.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Forms, answers, survey areas and shapefiles go with the project through their cascades.
  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared delete statement is bound with the id before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction inside finally, so the statement goes back to its holder
          // even if the delete threw.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Slot 1 takes the flag and slot 2 the id, matching the placeholder order in SET show_map = ?
  // WHERE id = ?. updateShowMap(5, true) runs UPDATE projects SET show_map = 1 WHERE id = 5. An
  // unknown id changes no row and raises nothing.
  @Override
  public Object updateShowMap(final int id, final boolean showMap, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowMap.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = showMap ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateShowMap.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same shape as updateShowMap, but writes offsite; flag at slot 1, id at slot 2.
  @Override
  public Object updateOffsite(final int id, final boolean offsite, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOffsite.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = offsite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOffsite.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the status flag into is_active, storing 0 for false and 1 for true.
  @Override
  public Object updateStatus(final int id, final boolean status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = status ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes is_processing the same way. Each call is its own transaction, so turning the flag on
  // and later off takes two separate commits.
  @Override
  public Object updateProcessing(final int id, final boolean processing, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProcessing.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = processing ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateProcessing.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets exited: true when the user leaves the project, false when it is added back.
  @Override
  public Object update(final int id, final boolean value, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // value goes into exited at slot 1 and the id into slot 2, and the shared statement is
        // returned in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  // One owner per matching project, so the same owner can repeat.
  @Override
  public Object getAllOwners(final Integer ownerId,
      final Continuation<? super List<Integer>> $completion) {
    // The argument is compared with the user column, not with owner, so ownerId selects projects
    // by user. A null argument binds NULL, and user = NULL matches no row, giving an empty list.
    final String _sql = "SELECT owner FROM projects WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, so Room runs this read on its query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // owner is column 0, the only one selected; a NULL owner becomes a null entry rather
            // than being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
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

  @Override
  public Object upsert(final List<ProjCacheEntity> obj, final Continuation<? super Unit> $completion) {
    // ProjDAO's DefaultImpls holds the body and receives this DAO, so its calls land on the insert
    // and update methods above.
    return ProjDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // List columns go through the Converters field directly, so nothing has to be supplied.
    return Collections.emptyList();
  }

  // Appends to the list under each key the survey_area rows, each with its own relations, whose proj
  // equals that key. The lists are the caller's own, so nothing is returned; an empty map runs no
  // query.
  private void __fetchRelationshipsurveyAreaAsinCoLanrenexDataDbEntitiesRelationsSurAreaWithGeom(final LongSparseArray<ArrayList<SurAreaWithGeom>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Example: 2100 keys give batches of 999, 999 and 102. Each batch map holds the caller's own
      // list objects, so rows appended in the recursive calls land in the caller's lists. Every
      // batch is small enough to take the single-query path below.
      LongSparseArray<ArrayList<SurAreaWithGeom>> _tmpInnerMap = new LongSparseArray<ArrayList<SurAreaWithGeom>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // At 999 keys the batch is sent down and a fresh map started; the call that receives it
        // sees a size of 999, not above it, so it queries directly.
        if(_tmpIndex == 999) {
          __fetchRelationshipsurveyAreaAsinCoLanrenexDataDbEntitiesRelationsSurAreaWithGeom(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SurAreaWithGeom>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder; with 1998 keys _tmpIndex is 0 here and no extra call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipsurveyAreaAsinCoLanrenexDataDbEntitiesRelationsSurAreaWithGeom(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every SurAreaCacheEntity column, filtered by project id, with one placeholder per
    // key in the IN list.
    _stringBuilder.append("SELECT `id`,`proj`,`color`,`attr_head`,`lbl_field`,`lbl_color`,`transparency`,`position` FROM `survey_area` WHERE `proj` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others, hence the 0 +.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slots 1 to n take the keys in the map's index order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the result has no proj column there is nothing to group by, so the caller's lists are
      // left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "proj");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAttrHead = CursorUtil.getColumnIndexOrThrow(_cursor, "attr_head");
      final int _cursorIndexOfLblField = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_field");
      final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
      final int _cursorIndexOfTransparency = CursorUtil.getColumnIndexOrThrow(_cursor, "transparency");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // Geometry lists keyed by survey area id, filled below before the areas are built.
      final LongSparseArray<ArrayList<SurAreaGeomWithAttr>> _collectionSurveyAreaGeom = new LongSparseArray<ArrayList<SurAreaGeomWithAttr>>();
      // First pass over the areas: one empty geometry list per area id.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<SurAreaGeomWithAttr> _tmpSurveyAreaGeomCollection = _collectionSurveyAreaGeom.get(_tmpKey);
        if (_tmpSurveyAreaGeomCollection == null) {
          _tmpSurveyAreaGeomCollection = new ArrayList<SurAreaGeomWithAttr>();
          _collectionSurveyAreaGeom.put(_tmpKey, _tmpSurveyAreaGeomCollection);
        }
      }
      // Rewinds so the second pass reads every area again from the first row.
      _cursor.moveToPosition(-1);
      // Fills the geometry lists, each geometry with its attributes, so every SurAreaWithGeom is
      // complete when it is built.
      __fetchRelationshipsurveyAreaGeomAsinCoLanrenexDataDbEntitiesRelationsSurAreaGeomWithAttr(_collectionSurveyAreaGeom);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // The project's list from the caller's map; a row whose proj has no list is passed over.
        ArrayList<SurAreaWithGeom> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final SurAreaWithGeom _item_1;
          final SurAreaCacheEntity _tmpSurveyArea;
          // As with projects, an area entity is built unless every column of the row is NULL.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttrHead) && _cursor.isNull(_cursorIndexOfLblField) && _cursor.isNull(_cursorIndexOfLblColor) && _cursor.isNull(_cursorIndexOfTransparency) && _cursor.isNull(_cursorIndexOfPos))) {
            final int _tmpId;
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
            // attr_head is stored as a single text value and turned into a list of strings by
            // Converters.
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
            _tmpSurveyArea = new SurAreaCacheEntity(_tmpId,_tmpProj,_tmpColor,_tmpAttrHead,_tmpLblField,_tmpLblColor,_tmpTransparency,_tmpPos);
          } else {
            _tmpSurveyArea = null;
          }
          ArrayList<SurAreaGeomWithAttr> _tmpSurveyAreaGeomCollection_1 = null;
          final long _tmpKey_2;
          // Looks up the area's geometries by the same id the first pass registered.
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpSurveyAreaGeomCollection_1 = _collectionSurveyAreaGeom.get(_tmpKey_2);
          if (_tmpSurveyAreaGeomCollection_1 == null) {
            _tmpSurveyAreaGeomCollection_1 = new ArrayList<SurAreaGeomWithAttr>();
          }
          _item_1 = new SurAreaWithGeom(_tmpSurveyArea,_tmpSurveyAreaGeomCollection_1);
          // Appending to the caller's list is how the area reaches its project.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to the list under each key the survey_area_geom rows, each with its own relations, whose
  // survey_area equals that key. The lists are the caller's own, so nothing is returned; an empty
  // map runs no query.
  private void __fetchRelationshipsurveyAreaGeomAsinCoLanrenexDataDbEntitiesRelationsSurAreaGeomWithAttr(final LongSparseArray<ArrayList<SurAreaGeomWithAttr>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Same 999-key split as the survey area helper; each batch recurses into the direct path.
      LongSparseArray<ArrayList<SurAreaGeomWithAttr>> _tmpInnerMap = new LongSparseArray<ArrayList<SurAreaGeomWithAttr>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsurveyAreaGeomAsinCoLanrenexDataDbEntitiesRelationsSurAreaGeomWithAttr(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SurAreaGeomWithAttr>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsurveyAreaGeomAsinCoLanrenexDataDbEntitiesRelationsSurAreaGeomWithAttr(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads every survey_area_geom column for the requested survey area ids.
    _stringBuilder.append("SELECT `id`,`proj`,`survey_area`,`supervisor`,`surveyors`,`geom` FROM `survey_area_geom` WHERE `survey_area` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Rows are grouped by survey_area, a numeric column that matches the long keys of _map.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "survey_area");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
      final int _cursorIndexOfSurveyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_area");
      final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
      final int _cursorIndexOfSurveyors = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyors");
      final int _cursorIndexOfGeom = CursorUtil.getColumnIndexOrThrow(_cursor, "geom");
      // Geometry ids are text, so the attribute lists sit in a string-keyed ArrayMap rather than a
      // LongSparseArray.
      final ArrayMap<String, ArrayList<SurAreaGeomAttrCacheEntity>> _collectionSurveyAreaGeomAttr = new ArrayMap<String, ArrayList<SurAreaGeomAttrCacheEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Each geometry id gets one empty attribute list; a repeated id keeps the list it was
        // first given.
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<SurAreaGeomAttrCacheEntity> _tmpSurveyAreaGeomAttrCollection = _collectionSurveyAreaGeomAttr.get(_tmpKey);
        if (_tmpSurveyAreaGeomAttrCollection == null) {
          _tmpSurveyAreaGeomAttrCollection = new ArrayList<SurAreaGeomAttrCacheEntity>();
          _collectionSurveyAreaGeomAttr.put(_tmpKey, _tmpSurveyAreaGeomAttrCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Fills every geometry's attribute list before the geometries are built.
      __fetchRelationshipsurveyAreaGeomAttrAsinCoLanrenexDataDbEntitiesSurAreaGeomAttrCacheEntity(_collectionSurveyAreaGeomAttr);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        ArrayList<SurAreaGeomWithAttr> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final SurAreaGeomWithAttr _item_1;
          final SurAreaGeomCacheEntity _tmpGeom_1;
          // A geometry entity is built unless every column of the row is NULL.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfSurveyArea) && _cursor.isNull(_cursorIndexOfSupervisor) && _cursor.isNull(_cursorIndexOfSurveyors) && _cursor.isNull(_cursorIndexOfGeom))) {
            final String _tmpId;
            // The geometry id is read as text and may be NULL, unlike the int ids of the other
            // entities.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpProj;
            _tmpProj = _cursor.getInt(_cursorIndexOfProj);
            final int _tmpSurveyArea;
            _tmpSurveyArea = _cursor.getInt(_cursorIndexOfSurveyArea);
            final Integer _tmpSupervisor;
            // supervisor is nullable and kept as a boxed Integer; surveyors is text that is
            // decoded to a list of ints just below.
            if (_cursor.isNull(_cursorIndexOfSupervisor)) {
              _tmpSupervisor = null;
            } else {
              _tmpSupervisor = _cursor.getInt(_cursorIndexOfSupervisor);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSurveyors)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSurveyors);
            }
            final List<Integer> _tmpSurveyors;
            _tmpSurveyors = __converters.toIntList(_tmp);
            final String _tmpGeom;
            if (_cursor.isNull(_cursorIndexOfGeom)) {
              _tmpGeom = null;
            } else {
              _tmpGeom = _cursor.getString(_cursorIndexOfGeom);
            }
            _tmpGeom_1 = new SurAreaGeomCacheEntity(_tmpId,_tmpProj,_tmpSurveyArea,_tmpSupervisor,_tmpSurveyors,_tmpGeom);
          } else {
            _tmpGeom_1 = null;
          }
          ArrayList<SurAreaGeomAttrCacheEntity> _tmpSurveyAreaGeomAttrCollection_1 = null;
          final String _tmpKey_2;
          // The attribute list is looked up by the geometry's text id, the same key the first pass
          // used.
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpSurveyAreaGeomAttrCollection_1 = _collectionSurveyAreaGeomAttr.get(_tmpKey_2);
          if (_tmpSurveyAreaGeomAttrCollection_1 == null) {
            _tmpSurveyAreaGeomAttrCollection_1 = new ArrayList<SurAreaGeomAttrCacheEntity>();
          }
          _item_1 = new SurAreaGeomWithAttr(_tmpGeom_1,_tmpSurveyAreaGeomAttrCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to the list under each key the survey_area_geom_attr rows whose feat equals that key.
  // The lists are the caller's own, so nothing is returned; an empty map runs no query.
  private void __fetchRelationshipsurveyAreaGeomAttrAsinCoLanrenexDataDbEntitiesSurAreaGeomAttrCacheEntity(final ArrayMap<String, ArrayList<SurAreaGeomAttrCacheEntity>> _map) {
    // The keys are the geometry ids collected by the geometry helper.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Same 999-key split as the other helpers, here with string keys.
      ArrayMap<String, ArrayList<SurAreaGeomAttrCacheEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SurAreaGeomAttrCacheEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipsurveyAreaGeomAttrAsinCoLanrenexDataDbEntitiesSurAreaGeomAttrCacheEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SurAreaGeomAttrCacheEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsurveyAreaGeomAttrAsinCoLanrenexDataDbEntitiesSurAreaGeomAttrCacheEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the attribute rows whose feat is one of the geometry ids.
    _stringBuilder.append("SELECT `id`,`feat`,`key`,`value` FROM `survey_area_geom_attr` WHERE `feat` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound as text. A null key binds NULL, which no IN test matches, so its list stays
    // empty.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "feat");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFeat = CursorUtil.getColumnIndexOrThrow(_cursor, "feat");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      while(_cursor.moveToNext()) {
        // feat is read as text and matched against the string keys; a row whose feat is not a key
        // is skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<SurAreaGeomAttrCacheEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SurAreaGeomAttrCacheEntity _item_1;
          final int _tmpId;
          // These rows are built directly, with no all-NULL check; id is the only column read as a
          // plain int.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpFeat;
          if (_cursor.isNull(_cursorIndexOfFeat)) {
            _tmpFeat = null;
          } else {
            _tmpFeat = _cursor.getString(_cursorIndexOfFeat);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1 = new SurAreaGeomAttrCacheEntity(_tmpId,_tmpFeat,_tmpKey_1,_tmpValue);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to the list under each key the shapefile rows whose proj equals that key. The lists are
  // the caller's own, so nothing is returned; an empty map runs no query.
  private void __fetchRelationshipshapefileAsinCoLanrenexDataDbEntitiesShpCacheEntity(final LongSparseArray<ArrayList<ShpCacheEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Same batching: each group of up to 999 project ids runs one shapefile query.
      LongSparseArray<ArrayList<ShpCacheEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ShpCacheEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipshapefileAsinCoLanrenexDataDbEntitiesShpCacheEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ShpCacheEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipshapefileAsinCoLanrenexDataDbEntitiesShpCacheEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all eighteen shapefile columns for the requested project ids.
    _stringBuilder.append("SELECT `id`,`proj`,`form`,`name`,`srs`,`g_type`,`attr_head`,`lbl_field`,`lbl_type`,`color`,`lbl_color`,`created_color`,`edited_color`,`deleted_color`,`transparency`,`data_transparency`,`tolerance`,`position` FROM `shapefile` WHERE `proj` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // proj groups the rows; if that column is missing, the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "proj");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<ShpCacheEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // Each matching row becomes one ShpCacheEntity, appended to its project's list in cursor
          // order.
          final ShpCacheEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpProj;
          _tmpProj = _cursor.getInt(_cursorIndexOfProj);
          final Integer _tmpForm;
          // form may be NULL and stays null, while srs, transparency, data_transparency, tolerance
          // and position are read as plain ints.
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
          // attr_head is decoded with the same Converters call the survey areas use.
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to the list under each key the forms rows whose proj equals that key. The lists are the
  // caller's own, so nothing is returned; an empty map runs no query.
  private void __fetchRelationshipformsAsinCoLanrenexDataDbEntitiesFormCacheEntity(final LongSparseArray<ArrayList<FormCacheEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Same batching: each group of up to 999 project ids runs one forms query.
      LongSparseArray<ArrayList<FormCacheEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<FormCacheEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipformsAsinCoLanrenexDataDbEntitiesFormCacheEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FormCacheEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipformsAsinCoLanrenexDataDbEntitiesFormCacheEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the form columns for the requested project ids only, so forms of other projects are
    // never fetched.
    _stringBuilder.append("SELECT `id`,`proj`,`name`,`is_active`,`f_type`,`color`,`lbl_color`,`primary` FROM `forms` WHERE `proj` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "proj");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "f_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      while(_cursor.moveToNext()) {
        // The proj value picks the project's list, and only the keys passed in have one.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<FormCacheEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FormCacheEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpProj;
          _tmpProj = _cursor.getInt(_cursorIndexOfProj);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          // is_active is stored as an integer, and any nonzero value reads as true.
          _tmpIsActive = _tmp != 0;
          final String _tmpFType;
          if (_cursor.isNull(_cursorIndexOfFType)) {
            _tmpFType = null;
          } else {
            _tmpFType = _cursor.getString(_cursorIndexOfFType);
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
          final Integer _tmpPrimary;
          // primary may be NULL and then stays a null Integer.
          if (_cursor.isNull(_cursorIndexOfPrimary)) {
            _tmpPrimary = null;
          } else {
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary);
          }
          _item_1 = new FormCacheEntity(_tmpId,_tmpProj,_tmpName,_tmpIsActive,_tmpFType,_tmpColor,_tmpLblColor,_tmpPrimary);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
