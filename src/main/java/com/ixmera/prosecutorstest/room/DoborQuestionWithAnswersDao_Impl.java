/*
 * Reads rows from the questions, wrongquestions and history tables and attaches to each row the
 * answers whose q_id equals its _id. Most methods bind their parameters up front and return an
 * RxJava Single or a LiveData whose callable runs the query later. getWithAnswersByThemeSync
 * instead runs at once on the caller's thread. Every load uses the shared __db and runs the main
 * query plus one or more IN queries on answers inside a single transaction. The private fetch
 * helper is the only place answers are read, and it relies on each caller first filling its map
 * with one empty list per row id.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.ixmera.prosecutorstest.room.RoomEntities.Answer;
import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads questions together with their answers. Every query method follows the same pattern. A
 * first pass over the cursor collects question ids. One relation fetch then loads the answers for
 * all of them. A second pass builds one QuestionWithAnswers per row.
 */
public final class DoborQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
    /**
     * Shared by every query in this class. Each load is wrapped in __db.beginTransaction() and
     * __db.endTransaction().
     */
    final RoomDatabase __db;

    /**
     * Only stores the database; no statement is acquired and no query runs until a method is
     * called.
     */
    public DoborQuestionWithAnswersDao_Impl(final RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Rows where used is NULL are left out as well, because NULL != 1 is not true in SQL. The
     * query runs inside the returned callable, not in this method.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        // The only condition is on used, so rows of every theme are kept. A row whose used is 0 or
        // 2 passes; one whose used is 1 does not.
        final String _sql = "SELECT * FROM questions WHERE used != 1";
        // Acquired with 0 argument slots because the SQL has no placeholders; nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each subscription to the Single runs the callable again, reusing this one statement.
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {

            // Holds the two-pass load for this query. call() only delegates here.
            private List<QuestionWithAnswers> load() {
                // Paired with __db.endTransaction() in the outer finally, which runs whether the
                // load returns or throws. __db.setTransactionSuccessful() is reached only after
                // every row has been built.
                __db.beginTransaction();
                try {
                    // One cursor serves both passes below; it stays open until the inner finally.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        // Each column index is looked up by name once, before the loops. If SELECT
                        // * lacks any of the five columns, the load throws here before any row is
                        // read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        // Keyed by question id, with one answers list per distinct id.
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        // This first pass only collects ids, so the answers for all rows can be
                        // fetched before any item is built.
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                // Read as a long because LongSparseArray keys are longs; the
                                // second pass gives Question the same id as an int.
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                // When ids repeat, the first list stays, so rows with the same id
                                // read the same map entry.
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        // Rewinds to before the first row, so the second loop visits every row
                        // again from the start.
                        _cursor.moveToPosition(-1);
                        // Has to run after the first pass and before the second, because the
                        // second pass reads the filled lists.
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        // Sized from the row count. Exactly one item is added per row, including
                        // rows whose question ends up null.
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        // Second pass over the same rows. With rows for ids 5, 7 and 9, the first
                        // pass made keys 5, 7 and 9, and this pass builds three items in that
                        // cursor order.
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            // The question is null only when all five columns are NULL. The item
                            // is still added, with an empty answers list.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                // Reached when at least one of the five columns is non-NULL. The
                                // values go to the constructor in the order of the index lookups:
                                // _id, t_id, question, description, used.
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            // A row with a NULL id never got a map entry, so it takes the
                            // empty-list branch below.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                // A key put in the first pass is always found here. So for a
                                // non-NULL id this is the filled list, which is empty when no
                                // answer matched.
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            // A null question reaches the caller only for an all-NULL row.
                            _item.question = _tmpQuestion;
                            // Makes sure answers is never null on any returned item.
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            // Items are added in cursor order. The SQL has no ORDER BY, so that
                            // order is whatever SQLite returns.
                            _result.add(_item);
                        }
                        // Skipped when either pass throws. Both finally blocks still run in that
                        // case.
                        __db.setTransactionSuccessful();
                        // The list is returned before the finally blocks run, so the caller
                        // receives it only after the cursor is closed and the transaction has
                        // ended.
                        return _result;
                    } finally {
                        // The inner finally runs first, so the cursor is closed before
                        // __db.endTransaction().
                        _cursor.close();
                    }
                } finally {
                    // Without setTransactionSuccessful, ending the transaction rolls it back. This
                    // load writes nothing, so on failure only the exception leaves the callable.
                    __db.endTransaction();
                }
            }

            @Override
            public List<QuestionWithAnswers> call() {
                return load();
            }

            // The statement is released only when the callable itself is finalized, not at the end
            // of call(). Every call of the callable reuses the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Both parameters are bound once here, before the callable is created. Every later call uses
     * these values.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWithAnswersRange(final int theme, final int startId) {
        // Keeps rows from startId upward within one theme. With startId 40 and theme 3 it returns
        // the rows with t_id 3 and _id of 40 or more, whatever their used value.
        final String _sql = "SELECT * FROM questions WHERE _id >= ? AND t_id == ?";
        // Two placeholders, so two argument slots are reserved.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // startId fills slot 1 and theme slot 2, following the order _id then t_id in the SQL.
        // That is the reverse of the method's parameter order.
        _statement.bindLong(_argIndex, startId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, theme);
        // The Single keeps this bound statement, so resubscribing reruns exactly the same range.
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load and commit order as getAllWithAnswers.
                __db.beginTransaction();
                try {
                    // Opened after beginTransaction, so this query and the answers fetch below run
                    // in one transaction.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        // First pass: only _id is read, to collect the keys for the answers fetch.
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        // Without this rewind the cursor would already be past the last row, and
                        // the second loop would add nothing.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        // With no matching rows the first pass adds no key, and the fetch returns
                        // at once on the empty map. An empty list of capacity 0 is then returned.
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            // All five columns must be NULL for a null question. A row with only
                            // _id NULL still becomes a Question.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                // For a key from the first pass this is never null; only a NULL
                                // _id leads to the empty-list branch.
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            // Each item that takes this branch gets its own new list, not a shared
                            // one.
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closed before the outer finally ends the transaction.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releases the statement when the callable is finalized, as in getAllWithAnswers.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every question of the theme, whatever its used value, wrapped as LiveData.
     */
    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(final int theme) {
        // A theme with no questions gives an empty list, never null.
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The theme is bound once, so every reload of this LiveData queries the same theme.
        _statement.bindLong(_argIndex, theme);
        // The table names given with the callable are questions, which the main query reads, and
        // answers, which the relation fetch reads.
        return __db.getInvalidationTracker().createLiveData(new String[]{"answers","questions"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.beginTransaction();
                try {
                    // The statement bound above is reused on every rerun and never rebound.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        // A fresh map per run, so answers from an earlier run never carry over.
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        // Sized by getCount, which equals the number of items the loop below adds.
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction whether the load returned or threw, and always after
                    // the cursor has been closed.
                    __db.endTransaction();
                }
            }

            // The statement outlives every call and is released only on finalize.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads every row of wrongquestions with no filter. The used column is loaded but not checked.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        // wrongquestions is read with the same five column names as questions, so it must hold
        // _id, t_id, question, description and used.
        final String _sql = "SELECT * FROM wrongquestions";
        // No placeholders, so nothing is bound and the same statement serves every subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.beginTransaction();
                try {
                    // This query reads wrongquestions while the fetch below reads answers; both
                    // run inside this one transaction.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        // Each wrongquestions row's own _id becomes a key, so its answers are the
                        // answers rows whose q_id equals that _id.
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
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

            // The statement is held until this callable is finalized, so it stays bound for every
            // resubscription until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every question of the theme, whatever its used value. The SQL is the same as in
     * getLiveWithAnswersByTheme and getWithAnswersByThemeSync.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(final int theme) {
        // Same filter as the theme LiveData, but loaded once per subscription instead of reloading
        // on table changes.
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound before createSingle, so the returned Single always loads this theme.
        _statement.bindLong(_argIndex, theme);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        // Holds keys only for this theme's question ids, so the answers fetch asks
                        // only for their answers.
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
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
                _statement.release();
            }
        });
    }

    /**
     * Reads every row of history. The table names given with the callable are history and answers,
     * the two tables this load reads.
     */
    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        // No WHERE clause, so every history row comes back, whatever its t_id or used value.
        final String _sql = "SELECT * FROM history";
        // Zero argument slots; the same statement is kept for every rerun of the LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A write to history or to answers makes the tracker rerun the callable while the LiveData
        // is active.
        return __db.getInvalidationTracker().createLiveData(new String[]{"answers","history"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            // history rows are keyed by their own _id, so the answers fetched are
                            // those whose q_id equals a history _id.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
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
                _statement.release();
            }
        });
    }

    /**
     * Runs on the calling thread and returns the list directly, with no callable.
     */
    @Override
    public final List<QuestionWithAnswers> getWithAnswersByThemeSync(final int theme) {
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        // Acquired anew on each call and released in the inner finally, so no statement outlives
        // the call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only parameter fills slot 1.
        _statement.bindLong(_argIndex, theme);
        // Only this method calls __db.assertNotSuspendingTransaction() before
        // __db.beginTransaction(). The callable-based methods start at __db.beginTransaction().
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // Any exception from the query, the column lookups or the fetch reaches the caller
        // directly. By then the finally blocks have closed the cursor, released the statement and
        // rolled the transaction back.
        try {
            // Runs on the caller's thread, which stays blocked for the whole load, including the
            // answers fetch.
            final Cursor _cursor = DBUtil.query(__db, _statement, true);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                while(_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionAnswers.get(_tmpKey, null) == null) {
                            _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                        }
                    }
                }
                // Rewinds so the second pass starts again at the first row.
                _cursor.moveToPosition(-1);
                // Runs between the two passes, inside the same
                // __db.beginTransaction()/__db.endTransaction() bracket as the main query.
                __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                // Capacity equals the row count; exactly one item is added per row.
                final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final QuestionWithAnswers _item;
                    final Question _tmpQuestion;
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                        _tmpQuestion = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpTheme;
                        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                        final String _tmpQuestion_;
                        _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final int _tmpUsed;
                        _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                        _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                    }
                    final ArrayList<Answer> _tmpAnswersCollection;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                    } else {
                        _tmpAnswersCollection = null;
                    }
                    _item = new QuestionWithAnswers();
                    _item.question = _tmpQuestion;
                    if (_tmpAnswersCollection == null) {
                        _item.answers = new ArrayList<Answer>();
                    } else {
                        _item.answers = _tmpAnswersCollection;
                    }
                    _result.add(_item);
                }
                // Reached only when both passes finish without throwing.
                __db.setTransactionSuccessful();
                // The list is computed before the finally blocks run, but the caller receives it
                // only after they finish.
                return _result;
            } finally {
                _cursor.close();
                // Released right after the cursor closes, because this method runs its query once
                // and no callable keeps the statement.
                _statement.release();
            }
        } finally {
            // Runs after the inner finally, so the cursor is closed and the statement released
            // before it.
            __db.endTransaction();
        }
    }

    /**
     * Reads every row of history with no filter. These are the same rows getLiveAllWithAnswers
     * reads, returned without LiveData.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        // Same SQL as getLiveAllWithAnswers, but loaded once per subscription rather than reloaded
        // on table changes.
        final String _sql = "SELECT * FROM history";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Not tied to the invalidation tracker, so a later write to history does not change a list
        // already emitted.
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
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
                _statement.release();
            }
        });
    }

    /**
     * Filters wrongquestions by theme. getUnusedWithAnswers reads the same table without a filter.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(final int theme) {
        // With theme 2, only wrongquestions rows whose t_id is 2 are loaded, and only their ids go
        // to the answers fetch.
        final String _sql = "SELECT * FROM wrongquestions WHERE t_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once, before the Single is created.
        _statement.bindLong(_argIndex, theme);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.get(_tmpKey, null) == null) {
                                    _collectionAnswers.put(_tmpKey, new ArrayList<Answer>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTheme) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTheme;
                                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                                final String _tmpQuestion_;
                                _tmpQuestion_ = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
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

            // Releases the statement when the callable is finalized, as in the other
            // callable-based methods.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills the lists already stored in _map with answers whose q_id equals their key. Callers put
     * an empty list under each question id first, so this method only appends and never adds keys.
     * Answers whose q_id is not a key are dropped.
     */
    private void __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(
            final LongSparseArray<ArrayList<Answer>> _map) {
        // An empty map runs no query, so a result with no rows costs nothing here.
        if (_map.isEmpty()) {
            return;
        }
        // Keys are bound as query parameters, so large maps are loaded in batches of 999
        if (_map.size() > 999) {
            // Each chunk holds at most 999 keys, so the recursive call takes the single-query path
            // below and never splits again. With 2500 keys the chunks hold 999, 999 and 502.
            LongSparseArray<ArrayList<Answer>> _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(
                    999);
            // Counts the keys in the current chunk, from 0 up to 999.
            int _tmpIndex = 0;
            // Walks every index of _map once, from 0 to _limit - 1.
            int _mapIndex = 0;
            // Read once; nothing in the loop adds keys to _map or removes them.
            final int _limit = _map.size();
            // LongSparseArray keeps its keys sorted, so chunks cover ascending id ranges. With ids
            // 1 to 2500 they hold 1 to 999, 1000 to 1998, and 1999 to 2500.
            while (_mapIndex < _limit) {
                // Keys are taken in the index order of _map, each with the value stored under it.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a chunk reaches exactly 999 keys it is loaded, then a new chunk is started
                // and the counter goes back to 0.
                if (_tmpIndex == 999) {
                    // The chunk map holds the same list objects as _map, so answers appended by
                    // the recursive call land in the caller's lists.
                    __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_tmpInnerMap);
                    // A new map, so the next chunk starts empty while the chunk just loaded stays
                    // as it was.
                    _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the keys left over after the last full chunk. When the key count is a multiple
            // of 999 nothing is left and no call is made.
            if (_tmpIndex > 0) {
                __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_tmpInnerMap);
            }
            // Returning here keeps the full key set from also being sent below as one statement.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only these four columns are read, and they map one to one onto the Answer constructor
        // below.
        _stringBuilder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
        final int _inputSize = _map.size();
        // With 3 keys this appends ?,?,? so the IN list has one placeholder per key.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound parameter per key and no other parameter, so the count is _inputSize.
        // It has to match the placeholders appended to the IN list above.
        final int _argCount = 0 + _inputSize;
        // A new statement for each fetch call, sized to this call's key count.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Parameter positions start at 1. With 3 keys, the keys at map indexes 0, 1 and 2 fill
        // parameters 1, 2 and 3.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Opens no transaction of its own; every caller runs it inside the transaction it already
        // holds.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // Gives -1 when the cursor has no q_id column. The method then returns with every list
            // unchanged, and the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "q_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These lookups throw if answers lacks one of the columns. The q_id check above
            // returns instead.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfQId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfTruth = CursorUtil.getColumnIndexOrThrow(_cursor, "truth");
            // Each answers row goes into at most one list, the one under its q_id.
            while(_cursor.moveToNext()) {
                // A row with a NULL q_id cannot match any key, so it is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // With keys 5 and 7, a row with q_id 7 goes into key 7's list, while a row
                    // with q_id 8 finds null and is skipped.
                    final ArrayList<Answer> _tmpRelation = _map.get(_tmpKey, null);
                    // Null when the row's q_id is not a key in this map.
                    if (_tmpRelation != null) {
                        final Answer _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpQ_id;
                        _tmpQ_id = _cursor.getInt(_cursorIndexOfQId);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final int _tmpTruth;
                        _tmpTruth = _cursor.getInt(_cursorIndexOfTruth);
                        // Values go in select order: _id, q_id, answer, truth.
                        _item_1 = new Answer(_tmpId, _tmpQ_id, _tmpAnswer, _tmpTruth);
                        // Answers are appended in cursor order. The query has no ORDER BY, so
                        // SQLite decides that order.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Runs on the normal path, on the early return when q_id is missing, and when the loop
            // throws.
            _cursor.close();
        }
    }
}
