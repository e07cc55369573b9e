/*
 * Caches forms and reads one form back as a tree of pages, questions and options. Every write
 * follows one pattern: CoroutinesRoom.execute runs a Callable off the calling thread, and the
 * Callable opens a transaction, calls an adapter or the shared delete statement, marks success and
 * ends the transaction. getFwp reads the form row and builds a map from form id to an empty list.
 * It hands that map to the pages fetcher, which fills the lists and does the same for questions,
 * and the questions fetcher does the same for options. Each level is therefore one IN query over
 * every key of the level above. Every lookup goes by the parent's id, so a child lands only in its
 * own parent's list.
 */
package in.co.lanrenex.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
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

import in.co.lanrenex.data.db.entities.FormCacheEntity;
import in.co.lanrenex.data.db.entities.OptCacheEntity;
import in.co.lanrenex.data.db.entities.PageCacheEntity;
import in.co.lanrenex.data.db.entities.QuesCacheEntity;
import in.co.lanrenex.data.db.entities.relations.FormWithPages;
import in.co.lanrenex.data.db.entities.relations.PageWithQues;
import in.co.lanrenex.data.db.entities.relations.QuesWithOpt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the forms table. getFwp loads a form with its pages, their questions and the
 * questions' options, one batched query per level inside one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDAO_Impl implements FormDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FormCacheEntity> __insertionAdapterOfFormCacheEntity;

  private final EntityDeletionOrUpdateAdapter<FormCacheEntity> __updateAdapterOfFormCacheEntity;

  // A single compiled DELETE reused across calls. Each acquire must be paired with a release so a
  // later delete can take the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FormDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormCacheEntity = new EntityInsertionAdapter<FormCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row as it is and reports -1 for it, which upsert relies on.
        return "INSERT OR IGNORE INTO `forms` (`id`,`proj`,`name`,`is_active`,`f_type`,`color`,`lbl_color`,`primary`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormCacheEntity value) {
        // id and proj are primitives and always bound. is_active is stored as 1 or 0 and getFwp
        // reads it back as true for any nonzero value. primary is an Integer: null binds SQL NULL,
        // and any other value is unboxed for bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProj());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getFType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getLblColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLblColor());
        }
        if (value.getPrimary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPrimary());
        }
      }
    };
    // OR REPLACE lets an update that collides with a uniqueness constraint remove the other row
    // instead of failing. An id that is not present matches nothing, and nothing is inserted.
    this.__updateAdapterOfFormCacheEntity = new EntityDeletionOrUpdateAdapter<FormCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound again at slot 9 for the WHERE, so each row is found by its own key.
        return "UPDATE OR REPLACE `forms` SET `id` = ?,`proj` = ?,`name` = ?,`is_active` = ?,`f_type` = ?,`color` = ?,`lbl_color` = ?,`primary` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormCacheEntity value) {
        // Slots 1 to 8 bind the same fields in the same order as the insert adapter, so the two
        // bind methods must change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProj());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getFType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getLblColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLblColor());
        }
        if (value.getPrimary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPrimary());
        }
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Pages, questions and options go with the form through their cascades.
        final String _query = "DELETE FROM forms WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FormCacheEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfFormCacheEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends FormCacheEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, -1 where the row already existed.
          final List<Long> _result = __insertionAdapterOfFormCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final FormCacheEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFormCacheEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends FormCacheEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits together or not at all.
          __updateAdapterOfFormCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int formId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction begins. It is released in the finally
        // after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, formId);
        __db.beginTransaction();
        try {
          // The deleted-row count is dropped, so a formId with no form deletes nothing and still
          // completes normally.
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

  // The form with the whole tree below it, or null when no form has this id.
  @Override
  public Object getFwp(final int formId, final Continuation<? super FormWithPages> $completion) {
    // The query is acquired and bound on the calling thread before the Callable runs. It is
    // released only in the Callable's finally, so it belongs to this one call.
    final String _sql = "SELECT * FROM forms WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    // Cancelling the coroutine can cancel the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FormWithPages>() {
      @Override
      public FormWithPages call() throws Exception {
        // The form and its three child levels are read by separate queries. Reading them in one
        // transaction lets them all see the same data.
        __db.beginTransaction();
        try {
          // With the true flag, Room may copy the rows into memory. This cursor is walked twice,
          // and the pages, questions and options queries run between the two walks.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "f_type");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfLblColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lbl_color");
            final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
            final LongSparseArray<ArrayList<PageWithQues>> _collectionPages = new LongSparseArray<ArrayList<PageWithQues>>();
            // The first pass registers each returned form id with an empty list, so the pages
            // fetcher knows which forms to load and where to append. Two rows with the same id
            // would share one list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PageWithQues> _tmpPagesCollection = _collectionPages.get(_tmpKey);
              if (_tmpPagesCollection == null) {
                _tmpPagesCollection = new ArrayList<PageWithQues>();
                _collectionPages.put(_tmpKey, _tmpPagesCollection);
              }
            }
            // Rewinds to before the first row, since the first pass left the cursor past the end.
            _cursor.moveToPosition(-1);
            // Fills the lists in _collectionPages in place. Afterwards each form id's list holds
            // its pages, each page with its questions and their options.
            __fetchRelationshippagesAsinCoLanrenexDataDbEntitiesRelationsPageWithQues(_collectionPages);
            final FormWithPages _result;
            // Only the first row becomes the result; any later rows are not read again.
            if(_cursor.moveToFirst()) {
              final FormCacheEntity _tmpForm;
              // The entity is null only when every one of the eight columns is null; a row with
              // any non-null value always builds one.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfFType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfLblColor) && _cursor.isNull(_cursorIndexOfPrimary))) {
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
                // Any nonzero value reads as true: a stored 1 gives true and 0 gives false.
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
                // primary stays null when the column is NULL, instead of being read as 0.
                final Integer _tmpPrimary;
                if (_cursor.isNull(_cursorIndexOfPrimary)) {
                  _tmpPrimary = null;
                } else {
                  _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary);
                }
                _tmpForm = new FormCacheEntity(_tmpId,_tmpProj,_tmpName,_tmpIsActive,_tmpFType,_tmpColor,_tmpLblColor,_tmpPrimary);
              } else {
                _tmpForm = null;
              }
              ArrayList<PageWithQues> _tmpPagesCollection_1 = null;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Takes the list the pages fetcher filled under this row's id. The empty-list
              // fallback keeps the pages non-null if the id was never registered.
              _tmpPagesCollection_1 = _collectionPages.get(_tmpKey_1);
              if (_tmpPagesCollection_1 == null) {
                _tmpPagesCollection_1 = new ArrayList<PageWithQues>();
              }
              _result = new FormWithPages(_tmpForm,_tmpPagesCollection_1);
            } else {
              _result = null;
            }
            // Marked successful only after every level is read, so the outer finally's
            // endTransaction closes the read cleanly. If an exception skips this line, the inner
            // finally still closes the cursor and releases the statement.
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

  @Override
  public Object upsert(final List<FormCacheEntity> obj, final Continuation<? super Unit> $completion) {
    // Delegates to the interface's default body and passes this DAO as the one it works through.
    return FormDAO.DefaultImpls.upsert(this, obj, $completion);
  }

  // No type converters are needed because the boolean and the nullable Integer are mapped inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to the list under each key the pages rows, each with its own relations, whose form
  // equals that key. The lists are the caller's own, so nothing is returned; an empty map runs no
  // query.
  private void __fetchRelationshippagesAsinCoLanrenexDataDbEntitiesRelationsPageWithQues(final LongSparseArray<ArrayList<PageWithQues>> _map) {
    // With no keys there is nothing to look up. This is also where a recursion over an empty chunk
    // would stop.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Example with 2500 keys: the loop copies keys, with the same list objects, into a chunk and
      // recurses at 999 and again at 1998, and the 502 left over go in the call after the loop.
      // Each chunk has at most 999 keys and so takes the query path below. The lists are shared,
      // not copied, so appends made in a chunk reach the caller's map.
      LongSparseArray<ArrayList<PageWithQues>> _tmpInnerMap = new LongSparseArray<ArrayList<PageWithQues>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshippagesAsinCoLanrenexDataDbEntitiesRelationsPageWithQues(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PageWithQues>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshippagesAsinCoLanrenexDataDbEntitiesRelationsPageWithQues(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`form`,`name`,`position` FROM `pages` WHERE `form` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Binds one argument per key, in keyAt order, which is ascending key order for a
    // LongSparseArray.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The copy flag is true here because this cursor is also walked twice, with the questions
    // query run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "form");
      // If the result has no form column, the method returns with every list left empty, and the
      // finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final LongSparseArray<ArrayList<QuesWithOpt>> _collectionQuestions = new LongSparseArray<ArrayList<QuesWithOpt>>();
      // The first pass collects each page's id as a key, with an empty list, for the questions
      // fetch.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<QuesWithOpt> _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey);
        if (_tmpQuestionsCollection == null) {
          _tmpQuestionsCollection = new ArrayList<QuesWithOpt>();
          _collectionQuestions.put(_tmpKey, _tmpQuestionsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Loads the questions for all of these pages in one call. The cursor was rewound just
      // before, so the loop below walks every page row again to build the PageWithQues items.
      __fetchRelationshipquestionsAsinCoLanrenexDataDbEntitiesRelationsQuesWithOpt(_collectionQuestions);
      while(_cursor.moveToNext()) {
        // The row's form column picks the list it is appended to. The query has no ORDER BY, so
        // pages are appended in whatever order SQLite returns them; position is carried in the
        // entity but not used for sorting.
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        ArrayList<PageWithQues> _tmpRelation = _map.get(_tmpKey_1);
        // A form value with no list in the map is skipped. The IN filter only returns bound keys,
        // so in practice every row finds its list.
        if (_tmpRelation != null) {
          final PageWithQues _item_1;
          final PageCacheEntity _tmpPage;
          // The page entity is null only when all four columns are null. Its questions are still
          // looked up by the id column.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfForm) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPos))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpForm;
            _tmpForm = _cursor.getInt(_cursorIndexOfForm);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPos;
            _tmpPos = _cursor.getInt(_cursorIndexOfPos);
            _tmpPage = new PageCacheEntity(_tmpId,_tmpForm,_tmpName,_tmpPos);
          } else {
            _tmpPage = null;
          }
          ArrayList<QuesWithOpt> _tmpQuestionsCollection_1 = null;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // Takes the questions list filled under this page's id, or an empty list if the id was
          // never registered.
          _tmpQuestionsCollection_1 = _collectionQuestions.get(_tmpKey_2);
          if (_tmpQuestionsCollection_1 == null) {
            _tmpQuestionsCollection_1 = new ArrayList<QuesWithOpt>();
          }
          _item_1 = new PageWithQues(_tmpPage,_tmpQuestionsCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to the list under each key the questions rows, each with its own relations, whose page
  // equals that key. The lists are the caller's own, so nothing is returned; an empty map runs no
  // query.
  private void __fetchRelationshipquestionsAsinCoLanrenexDataDbEntitiesRelationsQuesWithOpt(final LongSparseArray<ArrayList<QuesWithOpt>> _map) {
    // With no keys there is nothing to look up, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Chunks the keys exactly as the pages fetcher does: at most 999 per recursive call, with
      // the caller's list objects shared so appends reach its map.
      LongSparseArray<ArrayList<QuesWithOpt>> _tmpInnerMap = new LongSparseArray<ArrayList<QuesWithOpt>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipquestionsAsinCoLanrenexDataDbEntitiesRelationsQuesWithOpt(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<QuesWithOpt>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipquestionsAsinCoLanrenexDataDbEntitiesRelationsQuesWithOpt(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`page`,`title`,`position`,`type`,`question`,`mand`,`minimum`,`maximum`,`default_val`,`default_type`,`prefix` FROM `questions` WHERE `page` IN (");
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
    // The copy flag is true because this cursor is walked twice, with the options query run
    // between the walks.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "page");
      // If the result has no page column, the method returns with the lists still empty; the
      // cursor is closed in the finally.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQues = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfMand = CursorUtil.getColumnIndexOrThrow(_cursor, "mand");
      final int _cursorIndexOfMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum");
      final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
      final int _cursorIndexOfDefaultVal = CursorUtil.getColumnIndexOrThrow(_cursor, "default_val");
      final int _cursorIndexOfDefaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "default_type");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final LongSparseArray<ArrayList<OptCacheEntity>> _collectionOptions = new LongSparseArray<ArrayList<OptCacheEntity>>();
      // The first pass gathers each question's id, with an empty list, as a key for the options
      // fetch.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<OptCacheEntity> _tmpOptionsCollection = _collectionOptions.get(_tmpKey);
        if (_tmpOptionsCollection == null) {
          _tmpOptionsCollection = new ArrayList<OptCacheEntity>();
          _collectionOptions.put(_tmpKey, _tmpOptionsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // One options lookup covers every question here. The cursor is then walked again from the
      // start to build the QuesWithOpt items.
      __fetchRelationshipoptionsAsinCoLanrenexDataDbEntitiesOptCacheEntity(_collectionOptions);
      while(_cursor.moveToNext()) {
        // The row's page column chooses the list to append to. Rows keep SQLite's return order
        // because the query has no ORDER BY.
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        ArrayList<QuesWithOpt> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final QuesWithOpt _item_1;
          final QuesCacheEntity _tmpQues_1;
          // The question entity is null only when all twelve columns are null; a row with any
          // value builds one.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPage) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPos) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfQues) && _cursor.isNull(_cursorIndexOfMand) && _cursor.isNull(_cursorIndexOfMinimum) && _cursor.isNull(_cursorIndexOfMaximum) && _cursor.isNull(_cursorIndexOfDefaultVal) && _cursor.isNull(_cursorIndexOfDefaultType) && _cursor.isNull(_cursorIndexOfPrefix))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpPos;
            _tmpPos = _cursor.getInt(_cursorIndexOfPos);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpQues;
            if (_cursor.isNull(_cursorIndexOfQues)) {
              _tmpQues = null;
            } else {
              _tmpQues = _cursor.getString(_cursorIndexOfQues);
            }
            final boolean _tmpMand;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMand);
            // Any nonzero mand value reads as true.
            _tmpMand = _tmp != 0;
            final Integer _tmpMinimum;
            // minimum and maximum stay null for NULL columns, so an unset limit is not confused
            // with 0.
            if (_cursor.isNull(_cursorIndexOfMinimum)) {
              _tmpMinimum = null;
            } else {
              _tmpMinimum = _cursor.getInt(_cursorIndexOfMinimum);
            }
            final Integer _tmpMaximum;
            if (_cursor.isNull(_cursorIndexOfMaximum)) {
              _tmpMaximum = null;
            } else {
              _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
            }
            final String _tmpDefaultVal;
            if (_cursor.isNull(_cursorIndexOfDefaultVal)) {
              _tmpDefaultVal = null;
            } else {
              _tmpDefaultVal = _cursor.getString(_cursorIndexOfDefaultVal);
            }
            final String _tmpDefaultType;
            if (_cursor.isNull(_cursorIndexOfDefaultType)) {
              _tmpDefaultType = null;
            } else {
              _tmpDefaultType = _cursor.getString(_cursorIndexOfDefaultType);
            }
            final String _tmpPrefix;
            if (_cursor.isNull(_cursorIndexOfPrefix)) {
              _tmpPrefix = null;
            } else {
              _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
            }
            _tmpQues_1 = new QuesCacheEntity(_tmpId,_tmpPage,_tmpTitle,_tmpPos,_tmpType,_tmpQues,_tmpMand,_tmpMinimum,_tmpMaximum,_tmpDefaultVal,_tmpDefaultType,_tmpPrefix);
          } else {
            _tmpQues_1 = null;
          }
          ArrayList<OptCacheEntity> _tmpOptionsCollection_1 = null;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // Takes the options list filled under this question's id, or an empty list when the id
          // was never registered.
          _tmpOptionsCollection_1 = _collectionOptions.get(_tmpKey_2);
          if (_tmpOptionsCollection_1 == null) {
            _tmpOptionsCollection_1 = new ArrayList<OptCacheEntity>();
          }
          _item_1 = new QuesWithOpt(_tmpQues_1,_tmpOptionsCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to the list under each key the options rows whose ques equals that key. The lists are
  // the caller's own, so nothing is returned; an empty map runs no query.
  private void __fetchRelationshipoptionsAsinCoLanrenexDataDbEntitiesOptCacheEntity(final LongSparseArray<ArrayList<OptCacheEntity>> _map) {
    // With no keys there is nothing to look up, and no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 to stay within SQLite's bind argument limit
    if (_map.size() > 999) {
      // Chunks the keys as the other fetchers do, so no single IN list binds more than 999
      // arguments.
      LongSparseArray<ArrayList<OptCacheEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<OptCacheEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipoptionsAsinCoLanrenexDataDbEntitiesOptCacheEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OptCacheEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipoptionsAsinCoLanrenexDataDbEntitiesOptCacheEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`ques`,`position`,`value` FROM `options` WHERE `ques` IN (");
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
    // Unlike the two levels above, this cursor is walked only once with no nested query in
    // between, and it is passed false for the copy flag.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ques");
      // If the result has no ques column, the method returns and leaves every options list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQues = CursorUtil.getColumnIndexOrThrow(_cursor, "ques");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // There is no level below options, so each row is turned into an entity and appended
      // directly to its question's list in a single pass.
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<OptCacheEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OptCacheEntity _item_1;
          // No all-null check is made here, so every matching row always yields an OptCacheEntity.
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpQues;
          _tmpQues = _cursor.getInt(_cursorIndexOfQues);
          final int _tmpPos;
          _tmpPos = _cursor.getInt(_cursorIndexOfPos);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1 = new OptCacheEntity(_tmpId,_tmpQues,_tmpPos,_tmpValue);
          // Options are appended in the order SQLite returns them, since the query has no ORDER BY
          // and position is not used for sorting.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
