/*
 * Reads rows from several tables and pairs each one with the answers whose q_id matches that row's
 * _id. One method runs at once on the calling thread. The others hand a callable to Room's
 * LiveData or RxJava Single builders, which run it later and may run it many times. Each method
 * binds its arguments once when called and opens a transaction on every run. Between its two
 * cursor passes it calls __fetchRelationshipAnswers, so that one query, or a few batched ones,
 * loads all the answers. That helper fills the lists the caller placed in the key map, and those
 * same lists end up on the result items.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query method here follows the same shape. It reads the row columns, gathers each non-null
 * _id, loads answers for all of them in one pass, then rewinds and builds one QuestionWithAnswers
 * per row. The answers list in each item is never null. The question is null only when all five
 * columns are null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FourthQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
    // This field is shared by every query. The anonymous callables read it through the enclosing
    // instance, so they hold this DAO alive as long as they live.
    final RoomDatabase db;

    // Stores only the database. Unlike the write DAO, nothing is prepared here: each query method
    // acquires its own RoomSQLiteQuery when it is called, and binds its arguments at that moment.
    public FourthQuestionWithAnswersDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    // Runs on the caller's thread and returns the finished list, which is empty when no row of the
    // theme exists. Unlike the deferred variants, it acquires and releases its statement within
    // this one call, so nothing it creates outlives the return.
    @Override
    public List<QuestionWithAnswers> getWithAnswersByThemeSync(int themeId) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM questions WHERE t_id == ?");
        final String _sql = _stringBuilder.toString();
        // The second argument is the argument count and must match the single ? in the SQL. The
        // statement goes back to Room's pool in the inner finally, once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, themeId);
        // These two calls come before the cursor is opened. The finally pairs db.endTransaction()
        // with them even when the query or the mapping throws.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The cursor is opened after beginTransaction, so the rows, the answers lookup and the
            // mapping all happen within one transaction on this database.
            final Cursor _cursor = DBUtil.query(this.db, _statement, true);
            try {
                // Each index lookup throws if the column is absent from the result, before any row
                // is read. The throw still passes through both finally blocks, so the cursor, the
                // statement and the transaction are all closed.
                final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                // Maps each distinct _id to the list that will hold its answers. LongSparseArray
                // keeps its keys sorted, so keyAt later yields them in ascending order, and that
                // order is the order in which they are bound into the IN list.
                final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                // The first pass only collects keys. Every _id must be known before the single
                // answers query runs, so no item can be built yet. A repeated _id reuses the list
                // already stored for it.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorId)) {
                        final long _tmpKey = _cursor.getLong(_cursorId);
                        ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                        if (_tmpAnswersCollection == null) {
                            _tmpAnswersCollection = new ArrayList<>();
                            _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                        }
                    }
                }
                // This rewind is required. After the first pass the cursor sits past the last row,
                // and without it the second loop would add nothing.
                _cursor.moveToPosition(-1);
                // Fills the lists already stored in the map in place rather than returning new
                // ones, so the second pass only has to look them up. Two rows that share an _id
                // get the same list object, and both of their items show the same answers.
                __fetchRelationshipAnswers(_collectionAnswers);
                // getCount() only sizes the list. The result holds exactly one item per cursor
                // row, in cursor order.
                final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final QuestionWithAnswers _item;
                    final RoomEntities.Question _tmpQuestion;
                    // A Question is built whenever any of the five columns is non-null. A row with
                    // all five null yields an item whose question is null but whose answers list
                    // is still present.
                    if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                        final int _tmpId;
                        final int _tmpTId;
                        final String _tmpQuestion1;
                        final String _tmpDescription;
                        final int _tmpUsed;
                        _tmpId = _cursor.getInt(_cursorId);
                        _tmpTId = _cursor.getInt(_cursorTid);
                        _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                        _tmpDescription = _cursor.getString(_cursorDescription);
                        _tmpUsed = _cursor.getInt(_cursorUsed);
                        // The constructor takes the fields in column order: _id, t_id, question,
                        // description, used.
                        _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                    }  else  {
                        _tmpQuestion = null;
                    }
                    final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                    final long _tmpKey_1;
                    // A row with a null _id never got a key in the first pass, so it gets a fresh
                    // empty list rather than null.
                    if (!_cursor.isNull(_cursorId)) {
                        _tmpKey_1 = _cursor.getLong(_cursorId);
                        // Every non-null _id was added as a key in the first pass, so this lookup
                        // finds a list, which is empty when no answer row matched.
                        _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                    }  else  {
                        _tmpAnswersCollection_1 = null;
                    }
                    ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                    if (_tmpAnswers == null) {
                        _tmpAnswers = new ArrayList<>();
                    }
                    // Fields are assigned directly after construction. The item holds the very
                    // list object that __fetchRelationshipAnswers filled, not a copy of it.
                    _item = new QuestionWithAnswers();
                    _item.question = _tmpQuestion;
                    _item.answers = _tmpAnswers;
                    _result.add(_item);
                }
                // This is reached only when every row was mapped. An exception skips it but still
                // runs both finally blocks.
                this.db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed first, and only then is the statement returned to Room's
                // pool, so nothing is still reading from it when it is released.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs after the inner finally, so the transaction ends only once the cursor is
            // closed. If setTransactionSuccessful was skipped it rolls back, which for this read
            // leaves the data unchanged.
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int themeId) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM questions WHERE t_id == ?");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, themeId);
        // The array names both tables the result reads: questions for the rows and answers for the
        // relation. A query change that reads another table must add its name here.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"answers", "questions"}, true, new Callable<List<QuestionWithAnswers>>() {
            // Room calls this again whenever either listed table is reported as changed while the
            // LiveData is active. Each call builds and returns a new list rather than changing the
            // previous one.
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Each run opens its own transaction scope and cursor. Only the statement is
                // shared between runs.
                db.beginTransaction();
                try {
                    // Unlike the synchronous method, no suspending-transaction check runs first.
                    // The statement also stays bound across runs, so at the end the cursor is
                    // closed here but the statement is not released.
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                        // The same first pass as the synchronous query: one empty list for each
                        // distinct non-null _id, all collected before any answer is loaded.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Runs inside the transaction opened at the top of call(), so the answers
                        // query joins that same transaction.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            // For example, a row whose _id is 7 and whose other columns are all
                            // null still gets a Question with _id 7. Only the case where all five
                            // columns are null yields a null question.
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            // A non-null _id always has a list here from the first pass. Only a
                            // null _id falls through to the fresh empty list below.
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        // Success is marked only after every row has been mapped. An exception
                        // during mapping skips this line, reaches the outer finally, and
                        // endTransaction then rolls back before the exception leaves call().
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is reused by every run of call(), so it is released only when the
            // callable itself is finalized and never inside call().
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        final String _sql = "SELECT * FROM history";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The array names history and answers, the two tables this result is built from.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"answers", "history"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Opens a fresh transaction on every run. The LiveData may recompute many times
                // while the one statement acquired above is reused.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        // history rows are mapped into RoomEntities.Question objects, so the
                        // column names below must exist in history exactly as spelled.
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<ArrayList<RoomEntities.Answer>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<RoomEntities.Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The keys here are history _id values. They are matched against
                        // answers.q_id in the same way that question ids are.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        // The list returned here becomes the LiveData's new value. An empty
                        // history yields an empty list, not null.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is shared by all runs of call() and released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        final String _sql = "SELECT * FROM questions WHERE used != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire (_sql, 0);
        // The callable owns the statement from here on. It binds nothing at run time, because this
        // query has no arguments.
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Runs once for each subscription to the Single. A second subscription reruns the
                // whole query against the same statement and builds a separate list.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<RoomEntities.Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Only rows that passed used != 1 became keys, so no answers are loaded
                        // for the rows the filter excluded.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        // On every run that gets this far, call() returns a list, even an empty
                        // one, so the Single delivers that list.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is shared by all runs of call() and released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        final String _sql = "SELECT * FROM history";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // This call() follows the synchronous method step by step, except that the
                // statement is not released at the end, so that later subscriptions can reuse it.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        // history must expose _id, t_id, question, description and used. If one is
                        // missing, the lookup throws and the Single fails instead of emitting a
                        // list.
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<RoomEntities.Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The keys are the _id values of history rows, and the answers are matched
                        // to them through q_id.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is shared by all runs of call() and released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        final String _sql = "SELECT * FROM wrongquestions";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                db.beginTransaction();
                try {
                    // The cursor is opened inside the transaction begun just above, so the rows
                    // and their answers come from one transaction.
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<RoomEntities.Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The keys are wrongquestions _id values, and answers are matched to them
                        // through q_id exactly as they are for questions rows.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        // Reached only if every row was mapped. Otherwise endTransaction below
                        // rolls back, the exception propagates out of call(), and the Single
                        // reports it as an error.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is shared by all runs of call() and released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int themeId) {
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, themeId);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<RoomEntities.Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Only the ids of rows in this theme became keys, so the IN list never
                        // asks for answers that belong to rows of other themes.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is shared by all runs of call() and released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int themeId) {
        final String _sql = "SELECT * FROM wrongquestions WHERE t_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, themeId);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<RoomEntities.Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // For example, three wrongquestions rows with _id 4, 4 and 9 give two
                        // keys. The answers query then binds two arguments, and both items for _id
                        // 4 share one list.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        // Reached only after the last row has been added to the result; the outer
                        // finally still ends the transaction on either path.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is shared by all runs of call() and released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getWithAnswersRange(int themeId, int lastId) {
        final String _sql = "SELECT * FROM questions WHERE _id >= ? AND t_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The bind order follows the placeholders, not the parameter list. lastId fills the first
        // ? (the _id bound) and themeId the second. Swapping them would silently filter on the
        // wrong columns.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lastId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, themeId);
        return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true);
                    try {
                        final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorTid = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final LongSparseArray<ArrayList<RoomEntities.Answer>> _collectionAnswers = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorId);
                                ArrayList<RoomEntities.Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<RoomEntities.Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Answers are loaded only for ids at or above lastId, since only those
                        // rows reached the first pass.
                        __fetchRelationshipAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final QuestionWithAnswers _item;
                            final RoomEntities.Question _tmpQuestion;
                            if (! (_cursor.isNull(_cursorId) && _cursor.isNull(_cursorTid) && _cursor.isNull(_cursorQuestion) && _cursor.isNull(_cursorDescription) && _cursor.isNull(_cursorUsed))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorId);
                                final int _tmpTId;
                                _tmpTId = _cursor.getInt(_cursorTid);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorUsed);
                                _tmpQuestion = new RoomEntities.Question(_tmpId,_tmpTId,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            } else {
                                _tmpQuestion = null;
                            }
                            final ArrayList<RoomEntities.Answer> _tmpAnswersCollection_1;
                            final long _tmpKey_1;
                            if (!_cursor.isNull(_cursorId)) {
                                _tmpKey_1 = _cursor.getLong(_cursorId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection_1 = null;
                            }
                            ArrayList<RoomEntities.Answer> _tmpAnswers = _tmpAnswersCollection_1;
                            if (_tmpAnswers == null) {
                                _tmpAnswers = new ArrayList<RoomEntities.Answer>();
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswers;
                            _result.add(_item);
                        }
                        db.setTransactionSuccessful();
                        // The list holds one item for each row of this range, and each item's
                        // answers come from the shared lists filled above.
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // The statement is shared by all runs of call() and released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Fills each question's answer list; maps larger than 999 entries are loaded in batches of 999.
    private void __fetchRelationshipAnswers(LongSparseArray<ArrayList<RoomEntities.Answer>> _map) {
        // The outer loop exists only to handle a leftover batch. A map with 999 keys or fewer runs
        // one query and returns. A larger map is split: full batches recurse, and a partial last
        // batch is queried by the next iteration.
        mapLoop:
        while (!_map.isEmpty()) {
            // Batching starts only above 999 keys. With exactly 999 keys the whole set goes into
            // one IN query below, so no single query binds more than 999 parameters, the usual
            // SQLite default limit.
            if (_map.size() > 999) {
                // Holds up to 999 keys for the next recursive call; the number passed here is only
                // the initial capacity.
                LongSparseArray<ArrayList<RoomEntities.Answer>> _tmpInnerMap = new LongSparseArray<>(999);
                final int _mapSize = _map.size();
                int _mapIndex = 0;
                batchLoop:
                while (true) {
                    // _tmpIndex counts keys in the current batch and restarts at 0 for each new
                    // batch. _mapIndex keeps walking the whole key set across batches.
                    int _tmpIndex = 0;
                    while (_mapIndex < _mapSize) {
                        // The batch map stores the very list objects from the caller's map, so
                        // answers added during a recursive call land in the lists that the query
                        // methods read afterwards.
                        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                        _mapIndex++;
                        // Each full batch of 999 keys is handed to a recursive call, and a fresh
                        // batch is started. With 2500 keys, two recursive calls take 999 keys
                        // each, and the last 502 fall through to the check below.
                        if (++_tmpIndex == 999) {
                            __fetchRelationshipAnswers(_tmpInnerMap);
                            _tmpInnerMap = new LongSparseArray<>(999);
                            continue batchLoop;
                        }
                    }
                    if (_tmpIndex > 0) {
                        // The leftover batch, which always holds fewer than 999 keys, replaces
                        // _map only inside this call. The outer loop then skips the size test and
                        // queries it directly.
                        _map = _tmpInnerMap;
                        continue mapLoop;
                    }
                    // This is reached when the key count is an exact multiple of 999. For example,
                    // with 1998 keys both batches went to recursive calls, _tmpIndex is 0 and
                    // nothing is left to query.
                    return;
                }
            }
            // Builds SQL of the form SELECT ... WHERE q_id IN (?,?,?) for three keys. The key
            // values are bound as arguments and never written into the string.
            final StringBuilder _stringBuilderForIn = androidx.room.util.StringUtil.newStringBuilder();
            // Answers are matched to rows through q_id. Each key here is the _id read from the
            // first pass of the calling query.
            _stringBuilderForIn.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
            final int _inputSize = _map.size();
            // Appends exactly _inputSize placeholders, separated by commas. This must equal the
            // argument count passed to acquire just below.
            androidx.room.util.StringUtil.appendPlaceholders(_stringBuilderForIn, _inputSize);
            _stringBuilderForIn.append(")");
            final String _sql = _stringBuilderForIn.toString();
            // The statement's argument count must equal the number of placeholders in the IN list.
            // No other arguments precede the keys, so the count is just the key count.
            final int _argCount = 0 + _inputSize;
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            // Arguments are 1-based, so key i binds at position i + 1. For example, three keys
            // bind at positions 1, 2 and 3.
            for (int i = 0; i < _map.size(); i++) {
                long _item;
                _item = _map.keyAt(i);
                _stmt.bindLong(_argIndex, _item);
                _argIndex ++;
            }
            // No transaction is begun here. Every caller in this class has already begun one, so
            // this read runs within it.
            final Cursor _cursor = DBUtil.query(this.db, _stmt, false);
            try {
                // Uses the lookup that does not throw for the key column, so a result without q_id
                // ends this call quietly instead of failing the whole query.
                final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "q_id");
                // When the lookup gives -1, the method returns without touching any list, so every
                // question comes back with an empty answer list. The finally still closes the
                // cursor. In a batched recursive call, this return ends only that batch.
                if (_itemKeyIndex == -1) {
                    return;
                }
                // By this point q_id is known to exist, so these lookups throw only if _id, answer
                // or truth is missing.
                final int _cursorId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int _cursorQId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
                final int _cursorAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
                final int _cursorTruth = CursorUtil.getColumnIndexOrThrow(_cursor, "truth");
                // Answers are appended in the order the query returns them, so each list keeps its
                // answers in cursor order.
                while (_cursor.moveToNext()) {
                    // An answer row with a null q_id is skipped, since it cannot be matched to any
                    // key.
                    if (!_cursor.isNull(_itemKeyIndex)) {
                        final long _tmpItemKey = _cursor.getLong(_itemKeyIndex);
                        final ArrayList<RoomEntities.Answer> _tmpRelation = _map.get(_tmpItemKey, null);
                        // An answer row whose q_id has no list in this map is skipped. Every list
                        // was created empty by the caller, so answers are only ever added here,
                        // never replaced.
                        if (_tmpRelation != null) {
                            final int _tmpId;
                            final int _tmpQId;
                            final String _tmpAnswer;
                            final int _tmpTruth;
                            // The Answer constructor takes _id, q_id, answer and truth in that
                            // order, and truth is read as an int.
                            _tmpId = _cursor.getInt(_cursorId);
                            _tmpQId = _cursor.getInt(_cursorQId);
                            _tmpAnswer = _cursor.getString(_cursorAnswer);
                            _tmpTruth = _cursor.getInt(_cursorTruth);
                            final RoomEntities.Answer _item_1 = new RoomEntities.Answer(_tmpId,_tmpQId,_tmpAnswer,_tmpTruth);
                            _tmpRelation.add(_item_1);
                        }
                    }
                }
            } finally {
                // Runs on every exit, including the early return when the q_id column is missing
                // and any exception thrown while answers are being mapped.
                _cursor.close();
            }
            // One IN query covers all keys left at this point, so the loop ends after it.
            return;
        }
    }
}
