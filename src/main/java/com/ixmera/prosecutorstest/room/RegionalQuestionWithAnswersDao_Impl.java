/*
 * Turns rows of questions, history or wrongquestions into QuestionWithAnswers items, pairing each
 * row with the answers whose q_id equals that row's _id. Every public method acquires a pooled
 * RoomSQLiteQuery and binds its arguments when called. The reading runs later, inside a
 * transaction, when a Single is subscribed or a LiveData recomputes; only
 * getWithAnswersByThemeSync reads at once. All of them share fillAnswers, which fills a
 * LongSparseArray of per-_id lists from the answers table before the rows are wrapped in cursor
 * order.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixmera.prosecutorstest.room.RoomEntities.Answer;
import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads questions together with their answers. Each query method makes two passes over one cursor.
 * The first pass collects question ids, then fillAnswers loads the answers for all of them, and
 * the second pass builds one QuestionWithAnswers per row, in cursor order.
 */
public final class RegionalQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {

    /**
     * Every query below shares this. The callables built by the methods use it when they run, not
     * when the method that built them is called.
     */
    final androidx.room.RoomDatabase database;

    /**
     * Stores the database only; each public method acquires its own statement, so building this
     * object runs no SQL.
     */
    public RegionalQuestionWithAnswersDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
    }


    // Loads the answers for every question id in the map, at most 999 ids per query.
    private void fillAnswers(androidx.collection.LongSparseArray<ArrayList<Answer>> map) {
        // An empty map arises when the cursor had no rows or only NULL _id values. Returning here
        // means no statement is built, so no SQL with an empty IN () list is ever prepared.
        if (map.isEmpty()) {
            return;
        }
        // Larger maps are split so that no single statement binds more than 999 values, the
        // default host parameter limit of SQLite. For example, 2500 keys run as batches of 999,
        // 999 and 502.
        if (map.size() > 999) {
            // The batch map holds the same ArrayList objects as the outer map, not copies, so
            // answers added during a recursive call land in the lists the caller later reads by
            // key. Capacity 999 is exactly one full batch.
            androidx.collection.LongSparseArray<ArrayList<Answer>> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _containerIndex = 0;
            int _itemCount = map.size();
            // Tracing 2000 keys: indexes 0 to 998 fill the first batch and 999 to 1997 the second.
            // Indexes 1998 and 1999 are left with _containerIndex at 2 for the final call.
            int _tmpIndex = 0;
            // The loop ends once every outer entry has been copied; a partial batch remains
            // whenever the count is not a multiple of 999.
            while (_tmpIndex < _itemCount) {
                // Entries are copied in index order, so each batch holds a contiguous run of the
                // outer map's entries.
                _tmpInnerMap.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
                _tmpIndex++;
                _containerIndex++;
                // A full batch is loaded right away and then replaced with a new instance. Reusing
                // the old one would query its keys a second time.
                if (_containerIndex == 999) {
                    // Each recursive call receives at most 999 keys, so it never enters this
                    // branch again and goes straight to the single-query path.
                    fillAnswers(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _containerIndex = 0;
                }
            }
            // Loads the last partial batch. When the key count is an exact multiple of 999 this
            // counter is zero, so no empty batch is queried.
            if (_containerIndex > 0) {
                fillAnswers(_tmpInnerMap);
            }
            // The split path runs no query of its own. All loading happens in the recursive calls
            // above.
            return;
        }
        // The SQL is assembled here because its text depends on the key count, so 3 keys and 4
        // keys produce two different statements.
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // Only these four columns are selected, and each one is looked up by name below, so a
        // column renamed here must be renamed in its lookup as well.
        _stringBuilder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
        final int _inputSize = map.size();
        // Writes one comma-separated placeholder per key; with three keys the finished SQL ends in
        // IN (?,?,?).
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement has no fixed arguments, so the count is exactly one per key. It must match
        // the number of placeholders in the IN list.
        final int _argCount = 0 + _inputSize;
        // The argument count equals the number of placeholders, so positions 1 to _inputSize each
        // have a slot; 999 keys give 999 slots.
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind positions are 1-based and follow the map's index order. Key 0 goes to position 1,
        // key 1 to position 2, and so on.
        int _argIndex = 1;
        // map.size() equals _inputSize here, so the loop fills exactly the placeholders appended
        // above.
        for (int i = 0; i < map.size(); i++) {
            // LongSparseArray keeps its keys sorted, so keys added as 7, 3 and 5 are bound as 3, 5
            // and 7 at positions 1, 2 and 3.
            long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex = _argIndex + 1;
        }
        // Every caller invokes fillAnswers between its own beginTransaction and endTransaction, so
        // this query runs inside the caller's transaction.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
        try {
            // Unlike the lookups below, this index is checked for -1. When it is -1 the method
            // returns without reading rows, and every list stays as it was.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "q_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            // The same q_id column as _itemKeyIndex, looked up again with the throwing variant and
            // passed to the Answer constructor.
            final int _cursorIndexOfQId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
            final int _cursorIndexOfAnswer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfTruth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truth");
            // The IN clause limits these rows to q_id values among the bound keys.
            while (_cursor.moveToNext()) {
                // Answer rows are skipped, not treated as errors, when q_id is null or when the
                // map holds no list for that key.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    // The key is read as a long to match the map; an answer with q_id 42 is
                    // appended to the list stored under key 42.
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // With null as the default, a key the map lacks gives null instead of an
                    // exception.
                    final ArrayList<Answer> _tmpRelation = map.get(_tmpKey, null);
                    if (_tmpRelation != null) {
                        // Values are passed in the order _id, q_id, answer, truth, which must
                        // match the parameter order of the Answer constructor.
                        final Answer _item_1 = new Answer(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfQId), _cursor.getString(_cursorIndexOfAnswer), _cursor.getInt(_cursorIndexOfTruth));
                        // Answers are appended in cursor order, and the SQL has no ORDER BY, so
                        // the order inside one list is whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Runs on every path out of the try, including the early return above.
            _cursor.close();
        }
    }

    /**
     * Questions whose used column is not 1. Rows where used is NULL are excluded too, because NULL
     * != 1 is not true in SQL. Any other value, such as 0, is included. The reading is wrapped in
     * a Callable and handed to androidx.room.RxRoom.createSingle, so nothing is read here.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        final String _sql = "SELECT * FROM questions WHERE used != 1";
        // Zero argument slots: the SQL has no placeholders, so nothing is bound and every
        // subscription runs the identical query.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs once per subscription, each time opening a new transaction and cursor
        // over this same statement.
        return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            // Any failing step throws out of call instead of returning a partial list, and the
            // Single reports it as its error.
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Paired with setTransactionSuccessful() just before the return and
                // endTransaction() in the outer finally. setTransactionSuccessful() is reached only
                // when both passes finish, while endTransaction() runs on every exit, including an
                // exception.
                database.beginTransaction();
                try {
                    // Opened after beginTransaction, so both passes and the answer queries read
                    // within one transaction and see the same rows.
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    // The doubled braces only open an inner block; the inner finally closes the
                    // cursor and the outer one ends the transaction.
                    try {{
                        // All five lookups run before any row is read. If one column is missing,
                        // the exception leaves without setTransactionSuccessful and the Single
                        // fails.
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        // Keys are question _id values, and each value is the list that
                        // fillAnswers fills and the second pass hands out.
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        // First pass: one list per distinct non-null _id. A repeated _id finds the
                        // list already stored, so rows with the same _id end up sharing one
                        // answers list.
                        while (_cursor.moveToNext()) {
                            // Rows with a NULL _id add no key, so they cause no answer lookup and
                            // later receive a new empty list.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // at row one. Without this, the second pass would see no rows at all.
                        _cursor.moveToPosition(-1);
                        // Must run before the second pass, which reads the filled lists back from
                        // this same map by key.
                        fillAnswers(_collectionAnswers);
                        // No row is dropped in the loop below, so the result has exactly one item
                        // per cursor row.
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        // Example: three rows with _id 5, 6 and 9, where only 5 has two answers,
                        // give three items with answer lists of sizes 2, 0 and 0.
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            // The Question is null only when all five columns are null. If any one
                            // of them is set, a Question is built from all five columns.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                // The _id is read with getInt for the Question, while the map key
                                // for the same row was read with getLong.
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                // question and description come from getString, so a NULL column
                                // gives a null field in the Question.
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                // In this method used is never 1 or NULL, because the WHERE clause
                                // dropped those rows.
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                // Arguments are passed in the order _id, t_id, question,
                                // description, used, which must match the Question constructor's
                                // parameters.
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            // A row with a null _id has no entry in the map and gets a new empty
                            // list, so answers is never null.
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                // This is the very list fillAnswers filled, so its answers are
                                // handed out without copying.
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            // A new holder per row; question and answers are set as fields right
                            // after construction.
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    }} finally {
                        // The cursor is closed before the outer finally ends the transaction, both
                        // on return and on an exception.
                        _cursor.close();
                    }
                } finally {
                    // Without a preceding setTransactionSuccessful this rolls back, and the
                    // exception then leaves call.
                    database.endTransaction();
                }
            }

            // _statement.release() is tied to the callable's finalization rather than to call().
            // Every run of call() therefore uses the same statement with the arguments bound when
            // the method was called.
            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Questions whose t_id equals the argument, returned as LiveData. The table names passed along
     * are answers and questions, the two tables the result is built from.
     */
    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(final int t_id) {
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        // One argument slot, filled just below with t_id.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // t_id is bound once, here. Every later run of the callable queries with this same value.
        _statement.bindLong(_argIndex, t_id);
        // The true flag asks the tracker to run the callable in a transaction. Any change to
        // answers or questions reruns the whole callable, so an added answer refreshes the list
        // just as a changed question does.
        return database.getInvalidationTracker().createLiveData(new String[]{"answers", "questions"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // call still opens its own transaction around both passes and the answer queries.
                database.beginTransaction();
                try {
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    try {{
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        // A new map on every recomputation, so lists from an earlier run are never
                        // reused or filled twice.
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        // First pass only fills the map keys. Answers are loaded afterwards in one
                        // batched step, instead of one query per question.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        // Same rewind as in the other methods. The second loop depends on starting
                        // before row one.
                        _cursor.moveToPosition(-1);
                        // The answers for every question of this t_id are fetched again on each
                        // recomputation, including ones triggered by changes to answers.
                        fillAnswers(_collectionAnswers);
                        // Example: t_id 2 with questions 10 and 11, where only 10 has answers,
                        // gives two items, and the second has an empty answers list.
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            // The all-null check decides between a null Question and a built one.
                            // A partly null row still produces a Question.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            _item = new QuestionWithAnswers();
                            // question can be null only for an all-NULL row; answers is never
                            // null.
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            _result.add(_item);
                        }
                        // Reached only after every row is mapped. An exception in either pass
                        // skips it but still reaches endTransaction() below.
                        database.setTransactionSuccessful();
                        // The list goes back to the LiveData, which hands it to observers as the
                        // new value.
                        return _result;
                    }} finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                // Runs once, when the callable is collected, however many recomputations used the
                // statement and its bound t_id.
                _statement.release();
            }
        });
    }

    /**
     * Questions with the given t_id whose _id is at least start_from. The bound is inclusive, so
     * start_from itself is returned if present.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWithAnswersRange(final int t_id, final int start_from) {
        // Example: getWithAnswersRange(3, 10) yields the rows with t_id 3 and _id 10, 11, 12 and
        // upward; with no ORDER BY, their order is whatever SQLite returns.
        final String _sql = "SELECT * FROM questions WHERE _id >= ? AND t_id == ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binding follows the placeholder order in the SQL: index 1 is the _id bound and index 2
        // is t_id. Swapping the two would swap the filters without raising any error.
        _statement.bindLong(_argIndex, start_from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, t_id);
        return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // One transaction covers the range read and every answer batch.
                database.beginTransaction();
                try {
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    try {{
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        while (_cursor.moveToNext()) {
                            // Every row here has a non-NULL _id, because a NULL _id cannot satisfy
                            // _id >= ? in SQL, so each row adds a key.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Answers are loaded only for the _id values this filtered query returned,
                        // not for the whole t_id.
                        fillAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        // The second pass walks the same filtered rows, so each item's question
                        // has t_id equal to the argument and _id of at least start_from.
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            _result.add(_item);
                        }
                        // Only SELECT statements ran inside this transaction, so commit or
                        // rollback changes no stored data; it just closes the transaction.
                        database.setTransactionSuccessful();
                        return _result;
                    }} finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * All rows of the history table, mapped with the same five columns as questions. The table
     * names passed are answers and history, not questions.
     */
    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        // Reads history, whose rows go through the same five-column mapping as questions rows.
        final String _sql = "SELECT * FROM history";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Registered on answers and history only, so a write to questions alone does not rerun
        // this computation.
        return database.getInvalidationTracker().createLiveData(new String[]{"answers", "history"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                database.beginTransaction();
                try {
                    // History rows must expose _id, t_id, question, description and used. Their
                    // _id values are the keys used to look up answers by q_id.
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    try {{
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        // Keys here are history _id values, matched against answers.q_id just like
                        // question ids.
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Answers are matched to history rows only through _id = q_id. A history
                        // row whose _id has no answers gets an empty list.
                        fillAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                // A history row becomes an ordinary Question; nothing in the
                                // result records which table it came from.
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        // Each recomputation returns a new list object, so observers never see an
                        // earlier list changed in place.
                        return _result;
                    }} finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Synchronous form of the t_id query. The work runs on the calling thread and the list is
     * returned directly, with no Callable.
     */
    @Override
    public final List<QuestionWithAnswers> getWithAnswersByThemeSync(final int t_id) {
        // Same SQL as getLiveWithAnswersByTheme and getUnusedWithAnswersByTheme; only the delivery
        // and the release point differ.
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, t_id);
        // assertNotSuspendingTransaction() runs before beginTransaction() and outside the try block
        // that guards endTransaction().
        database.assertNotSuspendingTransaction();
        // The caller's thread holds this transaction through both passes and every answer batch,
        // so a t_id with many questions keeps that thread busy for the whole read.
        database.beginTransaction();
        // Exceptions go straight to the caller, after the cursor is closed and the transaction
        // ended.
        try {
            final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
            try {{
                final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                // This map lives only for this call, and its lists become the answers fields of
                // the returned items.
                final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                        if (_tmpAnswersCollection == null) {
                            _tmpAnswersCollection = new ArrayList<Answer>();
                            _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // Runs in the caller's thread as well, including all batched answer queries.
                fillAnswers(_collectionAnswers);
                // A t_id with no questions returns an empty list: the map stays empty, fillAnswers
                // returns at once, and neither loop adds anything.
                final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Question _tmpQuestion;
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                        _tmpQuestion = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpTid;
                        _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                        final String _tmpQuestion1;
                        _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final int _tmpUsed;
                        _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                        _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                    }
                    ArrayList<Answer> _tmpAnswersCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                    }
                    if (_tmpAnswersCollection_1 == null) {
                        _tmpAnswersCollection_1 = new ArrayList<Answer>();
                    }
                    final QuestionWithAnswers _item;
                    _item = new QuestionWithAnswers();
                    _item.question = _tmpQuestion;
                    _item.answers = _tmpAnswersCollection_1;
                    _result.add(_item);
                }
                // As in the other methods, setTransactionSuccessful() is reached only after both
                // passes; endTransaction() in the outer finally runs on every exit.
                database.setTransactionSuccessful();
                // Returned directly to the caller; the map and lists it points into were local to
                // this call.
                return _result;
            }} finally {
                _cursor.close();
                // Here _statement.release() runs in the finally, right after the cursor closes,
                // because the statement serves this single call only. The other methods tie it to
                // finalize instead.
                _statement.release();
            }
        } finally {
            // Runs last, after the cursor is closed and the statement released, whether the method
            // returns or throws.
            database.endTransaction();
        }
    }

    /**
     * Same history query as getHistoryLiveData, but wrapped by androidx.room.RxRoom.createSingle
     * instead of producing LiveData. No table names are passed here.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        // No filter: every history row is read, the same table and SQL as getLiveAllWithAnswers.
        final String _sql = "SELECT * FROM history";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // No invalidation tracking here; a subscription reads once, so later writes to history are
        // seen only by a new subscription.
        return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Every subscription begins a new transaction for its one read of history.
                database.beginTransaction();
                try {
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    try {{
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        fillAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            // Items follow the cursor order of SELECT * FROM history, which has no
                            // ORDER BY.
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    }} finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * All rows of wrongquestions, mapped as questions. Their answers are keyed by each row's _id,
     * the same way as for the questions table.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        // Reads wrongquestions with no condition on used, unlike getAllWithAnswers, so every row
        // is returned whatever its used value.
        final String _sql = "SELECT * FROM wrongquestions";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                database.beginTransaction();
                try {
                    // With no bound arguments, each subscription runs exactly the same SELECT.
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    try {{
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        // First pass over wrongquestions rows; their _id values become the keys of
                        // the answer lookup.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Answer loading is shared with every other method. The answers table is
                        // queried by q_id whichever table the rows came from.
                        fillAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                // used is read from wrongquestions as well, so that table must
                                // have a used column, or the lookups above fail before any row is
                                // read.
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    }} finally {
                        _cursor.close();
                    }
                } finally {
                    // Reached on every exit from call, after the cursor is closed.
                    database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same SQL and binding as getQuestionsList and getQuestionsLiveData, wrapped by
     * androidx.room.RxRoom.createSingle.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(final int t_id) {
        // Filters only on t_id, with no condition on used, so rows already marked used = 1 for
        // that t_id are included.
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder is position 1. t_id is captured at call time and reused on each
        // run of the callable.
        _statement.bindLong(_argIndex, t_id);
        return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Opens the transaction for this subscription; a t_id with no rows still begins
                // and commits it.
                database.beginTransaction();
                try {
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    try {{
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // With 1200 questions in the t_id, fillAnswers splits the keys into
                        // batches of 999 and 201 before the mapping loop below starts.
                        fillAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                // used is copied as stored, so rows of the t_id come back with
                                // their flag as it is in the table, 1 included.
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    }} finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                // Released only at collection; until then every subscription reuses the statement
                // with t_id bound.
                _statement.release();
            }
        });
    }

    /**
     * Rows of wrongquestions restricted to one t_id. They are mapped exactly like the unfiltered
     * getWrongQuestions.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(final int t_id) {
        // Example: getWrongWithAnswersByTheme(4) returns the wrongquestions rows with t_id 4, each
        // paired with the answers whose q_id equals its _id.
        final String _sql = "SELECT * FROM wrongquestions WHERE t_id == ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once, before the callable exists. A different t_id needs a new call to this
        // method.
        _statement.bindLong(_argIndex, t_id);
        return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                database.beginTransaction();
                try {
                    // If opening the cursor throws, the outer finally still ends the transaction
                    // begun just above.
                    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true);
                    try {{
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
                        // A new map per run, so answer lists from one subscription are never
                        // shared with the next.
                        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                                if (_tmpAnswersCollection == null) {
                                    _tmpAnswersCollection = new ArrayList<Answer>();
                                    _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Runs before the mapping loop, which only reads lists by key and never
                        // queries answers itself.
                        fillAnswers(_collectionAnswers);
                        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Question _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed)) {
                                _tmpQuestion = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpTid;
                                _tmpTid = _cursor.getInt(_cursorIndexOfTId);
                                final String _tmpQuestion1;
                                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final int _tmpUsed;
                                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                                _tmpQuestion = new Question(_tmpId,_tmpTid,_tmpQuestion1,_tmpDescription,_tmpUsed);
                            }
                            ArrayList<Answer> _tmpAnswersCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
                            }
                            if (_tmpAnswersCollection_1 == null) {
                                _tmpAnswersCollection_1 = new ArrayList<Answer>();
                            }
                            final QuestionWithAnswers _item;
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            _item.answers = _tmpAnswersCollection_1;
                            // Every row yields one item, even with a null question, so the result
                            // size equals the number of wrongquestions rows for this t_id.
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    }} finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction after the cursor is closed, on success or failure.
                    database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                // Returns the statement, with t_id still bound, to Room's pool once the callable
                // is collected.
                _statement.release();
            }
        });
    }
}
