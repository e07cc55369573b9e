/*
 * Maps rows of the `answers` table to and from AnsDetailsCacheEntity objects, and loads each
 * answer together with its rows from the `ans_value` table as AnsWithValues. Writes go through
 * reusable insertion and update adapters built once in the constructor; each write runs inside its
 * own database transaction on Room's coroutine executor. Every relation query makes two passes
 * over the same cursor, and the helper at the bottom of the class fills in the child values
 * between them. The helper adds matching `ans_value` rows to lists already keyed by answer id, so
 * the parent query and the child lookup must run in the same transaction.
 */
package in.co.lanrenex.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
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

import in.co.lanrenex.data.db.entities.AnsDetailsCacheEntity;
import in.co.lanrenex.data.db.entities.AnsValuesCacheEntity;
import in.co.lanrenex.data.db.entities.relations.AnsWithValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnsDetailDAO_Impl implements AnsDetailDAO {
    /**
     * The Room database that every statement, cursor and transaction in this class runs against;
     * the live query also gets its invalidation tracker from it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<AnsDetailsCacheEntity> __deletionAdapterOfAnsDetailsCacheEntity;
    /**
     * Compiled once and reused for every insert; it binds one entity's nine columns per execution.
     */
    private final EntityInsertionAdapter<AnsDetailsCacheEntity> __insertionAdapterOfAnsDetailsCacheEntity;
    /**
     * Rewrites every column of the row whose id matches the entity's id; the id is bound both in
     * the SET list and in the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<AnsDetailsCacheEntity> __updateAdapterOfAnsDetailsCacheEntity;
    private final SharedSQLiteStatement __updateQuery;

    /**
     * Each adapter only holds its SQL text and binding logic here; nothing touches the database
     * until one of the DAO methods runs.
     */
    public AnsDetailDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnsDetailsCacheEntity = new EntityInsertionAdapter<AnsDetailsCacheEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, an entity whose id clashes with an existing row is dropped
                // without error and the stored row stays unchanged. The nine placeholders match
                // the column list by position, so a column added here must be bound at the same
                // index in bind below.
                return "INSERT OR IGNORE INTO `answers` (`id`,`proj`,`surveyor`,`form`,`coord`,`verified_by`,`approved`,`is_uploaded`,`created_on`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AnsDetailsCacheEntity value) {
                // Each nullable field is bound as SQL NULL when absent, because binding a null
                // String or Integer directly is not allowed. Index 1 is the id, the column the
                // delete and update adapters also key on.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // proj is a primitive int and is always bound as a number, never as NULL.
                statement.bindLong(2, value.getProj());
                if (value.getSurveyor() == null) {
                    statement.bindNull(3);
                } else {
                    // Integer columns are widened to long because SQLite statements only take
                    // 64-bit integer bindings; a surveyor value of 12 is stored as 12L.
                    statement.bindLong(3, value.getSurveyor().intValue());
                }
                if (value.getForm() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getForm().intValue());
                }
                if (value.getCoord() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCoord());
                }
                if (value.getVerifiedBy() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getVerifiedBy().intValue());
                }
                // Booleans have no SQLite type, so approved and uploaded are stored as 1 or 0. The
                // readers below turn any non-zero value back into true.
                statement.bindLong(7, value.getApproved() ? 1L : 0L);
                statement.bindLong(8, value.isUploaded() ? 1L : 0L);
                // created_on is stored as a raw long. getAllLive and getAll(boolean) order their
                // results by it.
                statement.bindLong(9, value.getCreatedOn());
            }
        };
        this.__deletionAdapterOfAnsDetailsCacheEntity = new EntityDeletionOrUpdateAdapter<AnsDetailsCacheEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `answers` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AnsDetailsCacheEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfAnsDetailsCacheEntity = new EntityDeletionOrUpdateAdapter<AnsDetailsCacheEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values clash with a uniqueness constraint on
                // another row, that other row is deleted instead of the update failing. Ten
                // placeholders: nine for SET and a tenth for the WHERE id.
                return "UPDATE OR REPLACE `answers` SET `id` = ?,`proj` = ?,`surveyor` = ?,`form` = ?,`coord` = ?,`verified_by` = ?,`approved` = ?,`is_uploaded` = ?,`created_on` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AnsDetailsCacheEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.getProj());
                if (value.getSurveyor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getSurveyor().intValue());
                }
                if (value.getForm() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getForm().intValue());
                }
                if (value.getCoord() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCoord());
                }
                if (value.getVerifiedBy() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getVerifiedBy().intValue());
                }
                statement.bindLong(7, value.getApproved() ? 1L : 0L);
                statement.bindLong(8, value.isUploaded() ? 1L : 0L);
                statement.bindLong(9, value.getCreatedOn());
                // Parameter 10 repeats the id for the WHERE clause. For an entity with id "a1",
                // both ?1 and ?10 are "a1", so the id column is rewritten to its own value and
                // only the other eight columns change.
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getId());
                }
            }
        };
        this.__updateQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE answers SET is_uploaded = ? WHERE id LIKE ?";
            }
        };
    }

    /**
     * Suspends until the insert finishes and returns the new row id. Android's insert call reports
     * -1 when no row is written, which here happens when OR IGNORE skips a duplicate id.
     */
    @Override
    public Object insert(final AnsDetailsCacheEntity obj, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    // The transaction commits only if setTransactionSuccessful runs. If the insert
                    // throws, endTransaction in finally rolls it back and the exception reaches
                    // the caller's coroutine.
                    long _result = AnsDetailDAO_Impl.this.__insertionAdapterOfAnsDetailsCacheEntity.insertAndReturnId(obj);
                    AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends AnsDetailsCacheEntity> obj, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    // An empty input list writes nothing and yields an empty id list.
                    List<Long> _result = AnsDetailDAO_Impl.this.__insertionAdapterOfAnsDetailsCacheEntity.insertAndReturnIdsList(obj);
                    AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final AnsDetailsCacheEntity obj, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    // handle returns how many rows changed, but this method discards that count
                    // and returns Unit.
                    AnsDetailDAO_Impl.this.__updateAdapterOfAnsDetailsCacheEntity.handle(obj);
                    AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final List<? extends AnsDetailsCacheEntity> obj, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    // Every entity in the list is updated inside the same transaction, so a
                    // failure part way through rolls back the earlier updates too.
                    AnsDetailDAO_Impl.this.__updateAdapterOfAnsDetailsCacheEntity.handleMultiple(obj);
                    AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object upsert(AnsDetailsCacheEntity ansDetailsCacheEntity, Continuation<? super Unit> continuation) {
        return AnsDetailDAO.DefaultImpls.upsert(this, ansDetailsCacheEntity, continuation);
    }

    @Override
    public Object upsert(List<AnsDetailsCacheEntity> list, Continuation<? super Unit> continuation) {
        return AnsDetailDAO.DefaultImpls.upsert(this, list, continuation);
    }

    /**
     * Counts the answers whose proj and surveyor both match. The int arguments are bound as
     * numbers, so the LIKE comparison acts on their text forms; 7 matches 7 but not 17, since no
     * wildcard is bound.
     */
    @Override
    public Object count(final int proj, final int surveyor, Continuation<? super Integer> $completion) {
        // The acquired statement comes from a shared pool and must go back through release exactly
        // once, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM answers WHERE proj LIKE ? AND surveyor LIKE ?", 2);
        _statement.bindLong(1, proj);
        _statement.bindLong(2, surveyor);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(AnsDetailDAO_Impl.this.__db, _statement, false, null);
                try {
                    // COUNT(*) always yields one row, so this branch normally sets the result; the
                    // null path covers a cursor with no first row or a NULL first column.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor is closed before the statement goes back to the pool; once
                    // released, the statement object may be reused by another query.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<AnsWithValues>> getAllLive(int proj) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM answers WHERE proj LIKE ? ORDER BY created_on DESC", 1);
        _statement.bindLong(1, proj);
        // Both table names are listed because the result depends on both; leaving out "ans_value"
        // would let changes to child values go unseen. The true flag makes each re-run execute
        // inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"ans_value", "answers"}, true, new Callable<List<AnsWithValues>>() {
            @Override
            public List<AnsWithValues> call() throws Exception {
                AnsDetailsCacheEntity _tmpAnsDetails;
                // The transaction keeps the answers rows and the ans_value rows fetched for them
                // consistent; without it a write between the two reads could pair parents with
                // stale children.
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(AnsDetailDAO_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
                        int _cursorIndexOfSurveyor = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyor");
                        int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
                        int _cursorIndexOfCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "coord");
                        int _cursorIndexOfVerifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by");
                        int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
                        int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
                        int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
                        // Maps each distinct answer id to the list that will hold its child
                        // values. The same list objects are later passed into each AnsWithValues.
                        ArrayMap<String, ArrayList<AnsValuesCacheEntity>> _collectionAns = new ArrayMap<>();
                        // First pass: only collects ids. A duplicated id keeps the list created
                        // the first time because of the null check.
                        while (_cursor.moveToNext()) {
                            String _item = _cursor.getString(_cursorIndexOfId);
                            if (_collectionAns.get(_item) == null) {
                                _collectionAns.put(_item, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // at row 0; without this the second pass would see no rows.
                        _cursor.moveToPosition(-1);
                        // Fills every list in the map from ans_value before any AnsWithValues is
                        // built, so the objects added below already hold their values.
                        AnsDetailDAO_Impl.this.__fetchRelationshipansValuesAsinLanrenexDataDbEntitiesAnsValuesCacheEntity(_collectionAns);
                        // getCount is the number of parent rows, so the list is sized once. For 40
                        // answers it holds 40 elements, one per row.
                        List<AnsWithValues> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // The parent entity becomes null only when all nine columns are NULL;
                            // a row with any non-null column, even just created_on, produces an
                            // entity.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfSurveyor) && _cursor.isNull(_cursorIndexOfForm) && _cursor.isNull(_cursorIndexOfCoord) && _cursor.isNull(_cursorIndexOfVerifiedBy) && _cursor.isNull(_cursorIndexOfApproved) && _cursor.isNull(_cursorIndexOfIsUploaded) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
                                _tmpAnsDetails = null;
                            } else {
                                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                                // proj, approved, is_uploaded and created_on are read without null
                                // checks because the entity stores them as primitives.
                                int _tmpProj = _cursor.getInt(_cursorIndexOfProj);
                                Integer _tmpSurveyor = _cursor.isNull(_cursorIndexOfSurveyor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSurveyor));
                                Integer _tmpForm = _cursor.isNull(_cursorIndexOfForm) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfForm));
                                String _tmpCoord = _cursor.isNull(_cursorIndexOfCoord) ? null : _cursor.getString(_cursorIndexOfCoord);
                                Integer _tmpVerifiedBy = _cursor.isNull(_cursorIndexOfVerifiedBy) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerifiedBy));
                                // Any non-zero stored value becomes true, matching the 1/0 written
                                // by the adapters.
                                boolean _tmpApproved = _cursor.getInt(_cursorIndexOfApproved) != 0;
                                boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                                _tmpAnsDetails = new AnsDetailsCacheEntity(_tmpId, _tmpProj, _tmpSurveyor, _tmpForm, _tmpCoord, _tmpVerifiedBy, _tmpApproved, _tmpIsUploaded, _cursor.getLong(_cursorIndexOfCreatedOn));
                            }
                            // The key is read again by column rather than taken from the entity,
                            // because the entity may be null for an all-NULL row while the map
                            // still has an entry for it.
                            String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<AnsValuesCacheEntity> _tmpAnsValuesCollection = _collectionAns.get(_tmpKey);
                            // A missing list falls back to a new empty list, so every
                            // AnsWithValues gets a non-null collection.
                            if (_tmpAnsValuesCollection == null) {
                                _tmpAnsValuesCollection = new ArrayList<>();
                            }
                            // Results keep the cursor's order, which here is created_on
                            // descending.
                            _result.add(new AnsWithValues(_tmpAnsDetails, _tmpAnsValuesCollection));
                        }
                        AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }

            // The same statement is reused for every re-run of the live query, so it cannot be
            // released after one call; it goes back to the pool only when this callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object get(final List<String> id, final boolean is_uploaded, Continuation<? super List<AnsWithValues>> $completion) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM answers WHERE id IN (");
        int _inputSize = id.size();
        // appendPlaceholders writes one "?" per id, comma-separated; for three ids the clause
        // becomes "id IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND is_uploaded LIKE ");
        _stringBuilder.append("?");
        String _sql = _stringBuilder.toString();
        // The uploaded flag takes the last slot. With two ids, indices 1 and 2 hold the ids and
        // index 3 holds 1 or 0.
        int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : id) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The flag is bound at _argCount, not _argIndex, so it lands in the final slot no matter
        // how the id loop ran.
        _statement.bindLong(_argCount, is_uploaded ? 1L : 0L);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // true runs the work on Room's transaction executor, which it needs because the body opens
        // its own transaction around the two-step relation load. The cancellation signal aborts
        // the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<AnsWithValues>>() {
            @Override
            public List<AnsWithValues> call() throws Exception {
                AnsDetailsCacheEntity _tmpAnsDetails;
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    // Order is not fixed by this SQL, so results come back in whatever order
                    // SQLite returns them, not in the order of the id list.
                    Cursor _cursor = DBUtil.query(AnsDetailDAO_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
                        int _cursorIndexOfSurveyor = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyor");
                        int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
                        int _cursorIndexOfCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "coord");
                        int _cursorIndexOfVerifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by");
                        int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
                        int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
                        int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
                        ArrayMap<String, ArrayList<AnsValuesCacheEntity>> _collectionAns = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            String _item = _cursor.getString(_cursorIndexOfId);
                            if (_collectionAns.get(_item) == null) {
                                _collectionAns.put(_item, new ArrayList<>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        AnsDetailDAO_Impl.this.__fetchRelationshipansValuesAsinLanrenexDataDbEntitiesAnsValuesCacheEntity(_collectionAns);
                        List<AnsWithValues> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfSurveyor) && _cursor.isNull(_cursorIndexOfForm) && _cursor.isNull(_cursorIndexOfCoord) && _cursor.isNull(_cursorIndexOfVerifiedBy) && _cursor.isNull(_cursorIndexOfApproved) && _cursor.isNull(_cursorIndexOfIsUploaded) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
                                _tmpAnsDetails = null;
                            } else {
                                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                                int _tmpProj = _cursor.getInt(_cursorIndexOfProj);
                                Integer _tmpSurveyor = _cursor.isNull(_cursorIndexOfSurveyor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSurveyor));
                                Integer _tmpForm = _cursor.isNull(_cursorIndexOfForm) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfForm));
                                String _tmpCoord = _cursor.isNull(_cursorIndexOfCoord) ? null : _cursor.getString(_cursorIndexOfCoord);
                                Integer _tmpVerifiedBy = _cursor.isNull(_cursorIndexOfVerifiedBy) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerifiedBy));
                                boolean _tmpApproved = _cursor.getInt(_cursorIndexOfApproved) != 0;
                                boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                                _tmpAnsDetails = new AnsDetailsCacheEntity(_tmpId, _tmpProj, _tmpSurveyor, _tmpForm, _tmpCoord, _tmpVerifiedBy, _tmpApproved, _tmpIsUploaded, _cursor.getLong(_cursorIndexOfCreatedOn));
                            }
                            String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<AnsValuesCacheEntity> _tmpAnsValuesCollection = _collectionAns.get(_tmpKey);
                            if (_tmpAnsValuesCollection == null) {
                                _tmpAnsValuesCollection = new ArrayList<>();
                            }
                            _result.add(new AnsWithValues(_tmpAnsDetails, _tmpAnsValuesCollection));
                        }
                        AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The statement is released inside the cursor's finally block, so it goes
                        // back to the pool even if mapping a row throws.
                        _statement.release();
                    }
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object get(final String id, Continuation<? super AnsDetailsCacheEntity> $completion) {
        // The id is compared with LIKE, so SQLite's pattern rules apply: the match ignores ASCII
        // case, and % or _ inside the id act as wildcards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM answers WHERE id LIKE ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false because this is a single read of one table with no relation to load, so no
        // transaction is opened.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<AnsDetailsCacheEntity>() {
            @Override
            public AnsDetailsCacheEntity call() throws Exception {
                AnsDetailsCacheEntity _result = null;
                Cursor _cursor = DBUtil.query(AnsDetailDAO_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
                    int _cursorIndexOfSurveyor = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyor");
                    int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
                    int _cursorIndexOfCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "coord");
                    int _cursorIndexOfVerifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by");
                    int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
                    int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
                    int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
                    // Only the first row is mapped; if the LIKE match finds several rows, the rest
                    // are ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        int _tmpProj = _cursor.getInt(_cursorIndexOfProj);
                        Integer _tmpSurveyor = _cursor.isNull(_cursorIndexOfSurveyor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSurveyor));
                        Integer _tmpForm = _cursor.isNull(_cursorIndexOfForm) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfForm));
                        String _tmpCoord = _cursor.isNull(_cursorIndexOfCoord) ? null : _cursor.getString(_cursorIndexOfCoord);
                        Integer _tmpVerifiedBy = _cursor.isNull(_cursorIndexOfVerifiedBy) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerifiedBy));
                        boolean _tmpApproved = _cursor.getInt(_cursorIndexOfApproved) != 0;
                        boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                        _result = new AnsDetailsCacheEntity(_tmpId, _tmpProj, _tmpSurveyor, _tmpForm, _tmpCoord, _tmpVerifiedBy, _tmpApproved, _tmpIsUploaded, _cursor.getLong(_cursorIndexOfCreatedOn));
                    }
                    // _result stays null when the cursor is empty, which is how a missing id
                    // reaches the caller.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final boolean isUploaded, Continuation<? super List<AnsWithValues>> $completion) {
        // ASC ordering means the earliest created_on comes first; getAllLive uses DESC, so the two
        // lists run in opposite orders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM answers WHERE is_uploaded LIKE ? ORDER BY created_on ASC", 1);
        _statement.bindLong(1, isUploaded ? 1L : 0L);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<AnsWithValues>>() {
            @Override
            public List<AnsWithValues> call() throws Exception {
                AnsDetailsCacheEntity _tmpAnsDetails;
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(AnsDetailDAO_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
                        int _cursorIndexOfSurveyor = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyor");
                        int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
                        int _cursorIndexOfCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "coord");
                        int _cursorIndexOfVerifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by");
                        int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
                        int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
                        int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
                        ArrayMap<String, ArrayList<AnsValuesCacheEntity>> _collectionAns = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            String _item = _cursor.getString(_cursorIndexOfId);
                            if (_collectionAns.get(_item) == null) {
                                _collectionAns.put(_item, new ArrayList<>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        AnsDetailDAO_Impl.this.__fetchRelationshipansValuesAsinLanrenexDataDbEntitiesAnsValuesCacheEntity(_collectionAns);
                        List<AnsWithValues> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfSurveyor) && _cursor.isNull(_cursorIndexOfForm) && _cursor.isNull(_cursorIndexOfCoord) && _cursor.isNull(_cursorIndexOfVerifiedBy) && _cursor.isNull(_cursorIndexOfApproved) && _cursor.isNull(_cursorIndexOfIsUploaded) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
                                _tmpAnsDetails = null;
                            } else {
                                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                                int _tmpProj = _cursor.getInt(_cursorIndexOfProj);
                                Integer _tmpSurveyor = _cursor.isNull(_cursorIndexOfSurveyor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSurveyor));
                                Integer _tmpForm = _cursor.isNull(_cursorIndexOfForm) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfForm));
                                String _tmpCoord = _cursor.isNull(_cursorIndexOfCoord) ? null : _cursor.getString(_cursorIndexOfCoord);
                                Integer _tmpVerifiedBy = _cursor.isNull(_cursorIndexOfVerifiedBy) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerifiedBy));
                                boolean _tmpApproved = _cursor.getInt(_cursorIndexOfApproved) != 0;
                                boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                                _tmpAnsDetails = new AnsDetailsCacheEntity(_tmpId, _tmpProj, _tmpSurveyor, _tmpForm, _tmpCoord, _tmpVerifiedBy, _tmpApproved, _tmpIsUploaded, _cursor.getLong(_cursorIndexOfCreatedOn));
                            }
                            String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<AnsValuesCacheEntity> _tmpAnsValuesCollection = _collectionAns.get(_tmpKey);
                            if (_tmpAnsValuesCollection == null) {
                                _tmpAnsValuesCollection = new ArrayList<>();
                            }
                            _result.add(new AnsWithValues(_tmpAnsDetails, _tmpAnsValuesCollection));
                        }
                        AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final int form, Continuation<? super List<AnsWithValues>> $completion) {
        // No ORDER BY, so callers must not rely on any order in the returned list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM answers WHERE form LIKE ?", 1);
        _statement.bindLong(1, form);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<AnsWithValues>>() {
            @Override
            public List<AnsWithValues> call() throws Exception {
                AnsDetailsCacheEntity _tmpAnsDetails;
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(AnsDetailDAO_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfProj = CursorUtil.getColumnIndexOrThrow(_cursor, "proj");
                        int _cursorIndexOfSurveyor = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyor");
                        int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
                        int _cursorIndexOfCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "coord");
                        int _cursorIndexOfVerifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_by");
                        int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
                        int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
                        int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
                        ArrayMap<String, ArrayList<AnsValuesCacheEntity>> _collectionAns = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            String _item = _cursor.getString(_cursorIndexOfId);
                            if (_collectionAns.get(_item) == null) {
                                _collectionAns.put(_item, new ArrayList<>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        AnsDetailDAO_Impl.this.__fetchRelationshipansValuesAsinLanrenexDataDbEntitiesAnsValuesCacheEntity(_collectionAns);
                        List<AnsWithValues> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProj) && _cursor.isNull(_cursorIndexOfSurveyor) && _cursor.isNull(_cursorIndexOfForm) && _cursor.isNull(_cursorIndexOfCoord) && _cursor.isNull(_cursorIndexOfVerifiedBy) && _cursor.isNull(_cursorIndexOfApproved) && _cursor.isNull(_cursorIndexOfIsUploaded) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
                                _tmpAnsDetails = null;
                            } else {
                                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                                int _tmpProj = _cursor.getInt(_cursorIndexOfProj);
                                Integer _tmpSurveyor = _cursor.isNull(_cursorIndexOfSurveyor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSurveyor));
                                Integer _tmpForm = _cursor.isNull(_cursorIndexOfForm) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfForm));
                                String _tmpCoord = _cursor.isNull(_cursorIndexOfCoord) ? null : _cursor.getString(_cursorIndexOfCoord);
                                Integer _tmpVerifiedBy = _cursor.isNull(_cursorIndexOfVerifiedBy) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerifiedBy));
                                boolean _tmpApproved = _cursor.getInt(_cursorIndexOfApproved) != 0;
                                boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                                _tmpAnsDetails = new AnsDetailsCacheEntity(_tmpId, _tmpProj, _tmpSurveyor, _tmpForm, _tmpCoord, _tmpVerifiedBy, _tmpApproved, _tmpIsUploaded, _cursor.getLong(_cursorIndexOfCreatedOn));
                            }
                            String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<AnsValuesCacheEntity> _tmpAnsValuesCollection = _collectionAns.get(_tmpKey);
                            if (_tmpAnsValuesCollection == null) {
                                _tmpAnsValuesCollection = new ArrayList<>();
                            }
                            _result.add(new AnsWithValues(_tmpAnsDetails, _tmpAnsValuesCollection));
                        }
                        AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final List<String> id, final boolean uploaded, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE answers SET is_uploaded = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" WHERE id IN (");
                // One placeholder per id; with ids ["a","b"] the SQL becomes "UPDATE answers SET
                // is_uploaded = ? WHERE id IN (?,?)".
                StringUtil.appendPlaceholders(_stringBuilder, id.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // The statement is compiled fresh on each call because its text changes with the
                // list size, so no shared statement can be used.
                SupportSQLiteStatement _stmt = AnsDetailDAO_Impl.this.__db.compileStatement(_sql);
                // The flag is bound first because its placeholder comes before the IN list in the
                // SQL text.
                _stmt.bindLong(1, uploaded ? 1L : 0L);
                // Ids start at index 2, one slot after the flag. For three ids they fill indices
                // 2, 3 and 4.
                int _argIndex = 2;
                for (String _item : id) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Binding happens before the transaction opens; only the execution itself runs
                // inside it.
                AnsDetailDAO_Impl.this.__db.beginTransaction();
                try {
                    // The count of changed rows is discarded; ids that match no row are skipped
                    // silently.
                    _stmt.executeUpdateDelete();
                    AnsDetailDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnsDetailDAO_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Every column here is a String, number or boolean that binds directly, so no type converters
     * are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills the lists in the given map with every ans_value row whose `ans` column equals a key of
     * the map. The caller must pre-seed one list per answer id; rows whose key has no list are
     * skipped, so nothing is ever added to the map, only to its lists.
     */
    private void __fetchRelationshipansValuesAsinLanrenexDataDbEntitiesAnsValuesCacheEntity(ArrayMap<String, ArrayList<AnsValuesCacheEntity>> ansCollection) {
        Set<String> __mapKeySet = ansCollection.keySet();
        // An empty map means the parent query found no rows, so there is nothing to look up and no
        // query runs.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999 to stay within SQLite's bound-variable limit.
        if (ansCollection.size() > 999) {
            // Large key sets are split into sub-maps of at most 999 entries so each query's IN
            // list stays within that many bound parameters.
            ArrayMap<String, ArrayList<AnsValuesCacheEntity>> __tmpInnerMap = new ArrayMap<>(999);
            int __tmpIndex = 0;
            int __mapIndex = 0;
            int __limit = ansCollection.size();
            while (true) {
                if (__mapIndex < __limit) {
                    // The sub-map holds the same list objects as the outer map, so when the
                    // recursive call fills them, the caller's lists are filled too.
                    __tmpInnerMap.put(ansCollection.keyAt(__mapIndex), ansCollection.valueAt(__mapIndex));
                    __mapIndex++;
                    __tmpIndex++;
                    // Each full batch is queried at once and then replaced. For 2500 keys, the
                    // calls run with 999, then 999, and then the remaining 502 keys.
                    if (__tmpIndex == 999) {
                        __fetchRelationshipansValuesAsinLanrenexDataDbEntitiesAnsValuesCacheEntity(__tmpInnerMap);
                        __tmpInnerMap = new ArrayMap<>(999);
                        __tmpIndex = 0;
                    }
                } else {
                    // After the last key, a partial batch is flushed if any entries are left; when
                    // the size is an exact multiple of 999 the count is 0 and nothing more runs.
                    if (__tmpIndex > 0) {
                        __fetchRelationshipansValuesAsinLanrenexDataDbEntitiesAnsValuesCacheEntity(__tmpInnerMap);
                        return;
                    }
                    return;
                }
            }
        } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Only the five columns AnsValuesCacheEntity is built from are selected, matched on
            // the `ans` column that links each value row to its answer.
            _stringBuilder.append("SELECT `id`,`ans`,`ques`,`ques_key`,`value` FROM `ans_value` WHERE `ans` IN (");
            int _inputSize = __mapKeySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // One bound argument per key; with 5 answer ids the query binds 5 strings at indices 1
            // to 5.
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            for (String _item : __mapKeySet) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // This runs inside the caller's transaction, so it reads the same snapshot as the
            // parent query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _cursorIndexOfAns = CursorUtil.getColumnIndex(_cursor, "ans");
                // If the result has no `ans` column, no row can be matched to a list, so the
                // method returns and leaves every list empty.
                if (_cursorIndexOfAns == -1) {
                    return;
                }
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfAns2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ans");
                int _cursorIndexOfQues = CursorUtil.getColumnIndexOrThrow(_cursor, "ques");
                int _cursorIndexOfQuesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ques_key");
                int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                // Each value row is added to its answer's list in cursor order; an answer with no
                // value rows keeps an empty list.
                while (_cursor.moveToNext()) {
                    String _tmpKey = _cursor.getString(_cursorIndexOfAns);
                    // The IN clause limits rows to known keys, so this lookup normally succeeds;
                    // the null check skips any row whose key is absent from this batch's map.
                    ArrayList<AnsValuesCacheEntity> _tmpValuesCollection = ansCollection.get(_tmpKey);
                    if (_tmpValuesCollection != null) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpAns = _cursor.isNull(_cursorIndexOfAns2) ? null : _cursor.getString(_cursorIndexOfAns2);
                        Integer _tmpQues = _cursor.isNull(_cursorIndexOfQues) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQues));
                        // ques_key is read as a plain int without a null check, while id, ans,
                        // ques and value are read as nullable.
                        _tmpValuesCollection.add(new AnsValuesCacheEntity(_tmpId, _tmpAns, _tmpQues, _cursor.getInt(_cursorIndexOfQuesKey), _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue)));
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }
}
