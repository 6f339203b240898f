package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.b.d;
import androidx.lifecycle.LiveData;
import androidx.room.a.b_2;
import androidx.room.a.c_2;
import androidx.room.a.e;
import androidx.room.k;
import androidx.room.n;
import androidx.room.p;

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
public final class QuestionDaoImpl2 implements QuestionWithAnswersDao {
    /**
     * Shared by every query in this class. Each load is wrapped in __db.e() and __db.f().
     */
    final k __db;

    public QuestionDaoImpl2(final k database) {
        this.__db = database;
    }

    /**
     * Rows where used is NULL are left out as well, because NULL != 1 is not true in SQL. The
     * query runs inside the returned callable, not in this method.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        final String _sql = "SELECT * FROM questions WHERE used != 1";
        final n _statement = n.a(_sql, 0);
        return p.a(new Callable<List<QuestionWithAnswers>>() {

            // Holds the two-pass load for this query. call() only delegates here.
            private List<QuestionWithAnswers> load() {
                // Paired with __db.f() in the outer finally, which runs whether the load returns
                // or throws. __db.g() is reached only after every row has been built.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        // Keyed by question id, with one answers list per distinct id.
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        // This first pass only collects ids, so the answers for all rows can be
                        // fetched before any item is built.
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                // When ids repeat, the first list stays, so rows with the same id
                                // read the same map entry.
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpQuestion = new Question(_tmpId, _tmpTheme, _tmpQuestion_, _tmpDescription, _tmpUsed);
                            }
                            final ArrayList<Answer> _tmpAnswersCollection;
                            // A row with a NULL id never got a map entry, so it takes the
                            // empty-list branch below.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
                            } else {
                                _tmpAnswersCollection = null;
                            }
                            _item = new QuestionWithAnswers();
                            _item.question = _tmpQuestion;
                            // Makes sure answers is never null on any returned item.
                            if (_tmpAnswersCollection == null) {
                                _item.answers = new ArrayList<Answer>();
                            } else {
                                _item.answers = _tmpAnswersCollection;
                            }
                            _result.add(_item);
                        }
                        // Skipped when either pass throws. Both finally blocks still run in that
                        // case.
                        __db.g();
                        return _result;
                    } finally {
                        // The inner finally runs first, so the cursor is closed before __db.f().
                        _cursor.close();
                    }
                } finally {
                    __db.f();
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
                _statement.a();
            }
        });
    }

    /**
     * Both parameters are bound once here, before the callable is created. Every later call uses
     * these values.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWithAnswersRange(final int theme, final int startId) {
        final String _sql = "SELECT * FROM questions WHERE _id >= ? AND t_id == ?";
        final n _statement = n.a(_sql, 2);
        int _argIndex = 1;
        _statement.a(_argIndex, startId);
        _argIndex = 2;
        _statement.a(_argIndex, theme);
        return p.a(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load and commit order as getAllWithAnswers.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                        __db.g();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.f();
                }
            }

            // Releases the statement when the callable is finalized, as in getAllWithAnswers.
            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    /**
     * Returns every question of the theme, whatever its used value, wrapped as LiveData.
     */
    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(final int theme) {
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final n _statement = n.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, theme);
        // The table names given with the callable are questions, which the main query reads, and
        // answers, which the relation fetch reads.
        return __db.e.a(new String[]{"answers","questions"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                        __db.g();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.f();
                }
            }

            // The statement outlives every call and is released only on finalize.
            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    /**
     * Reads every row of wrongquestions with no filter. The used column is loaded but not checked.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        final String _sql = "SELECT * FROM wrongquestions";
        final n _statement = n.a(_sql, 0);
        return p.a(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                        __db.g();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.f();
                }
            }

            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    /**
     * Returns every question of the theme, whatever its used value. The SQL is the same as in
     * getLiveWithAnswersByTheme and getWithAnswersByIdSync.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(final int theme) {
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final n _statement = n.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, theme);
        return p.a(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                        __db.g();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.f();
                }
            }

            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    /**
     * Reads every row of history. The table names given with the callable are history and answers,
     * the two tables this load reads.
     */
    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        final String _sql = "SELECT * FROM history";
        final n _statement = n.a(_sql, 0);
        return __db.e.a(new String[]{"answers","history"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                        __db.g();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.f();
                }
            }

            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    /**
     * Runs on the calling thread and returns the list directly, with no callable.
     */
    @Override
    public final List<QuestionWithAnswers> getWithAnswersByIdSync(final int theme) {
        final String _sql = "SELECT * FROM questions WHERE t_id == ?";
        final n _statement = n.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, theme);
        // Only this method calls __db.d() before __db.e(). The callable-based methods start at
        // __db.e().
        __db.d();
        __db.e();
        try {
            final Cursor _cursor = c_2.a(__db, _statement, true);
            try {
                final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                while(_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        if (_collectionAnswers.a(_tmpKey, null) == null) {
                            _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
                        }
                    }
                }
                // Rewinds so the second pass starts again at the first row.
                _cursor.moveToPosition(-1);
                // Runs between the two passes, inside the same __db.e()/__db.f() bracket as the
                // main query.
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
                        _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                __db.g();
                return _result;
            } finally {
                _cursor.close();
                // Released right after the cursor closes, because this method runs its query once
                // and no callable keeps the statement.
                _statement.a();
            }
        } finally {
            // Runs after the inner finally, so the cursor is closed and the statement released
            // before it.
            __db.f();
        }
    }

    /**
     * Reads every row of history with no filter. These are the same rows getLiveAllWithAnswers
     * reads, returned without LiveData.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        final String _sql = "SELECT * FROM history";
        final n _statement = n.a(_sql, 0);
        return p.a(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                        __db.g();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.f();
                }
            }

            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    /**
     * Filters wrongquestions by theme. getUnusedWithAnswers reads the same table without a filter.
     */
    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(final int theme) {
        final String _sql = "SELECT * FROM wrongquestions WHERE t_id == ?";
        final n _statement = n.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, theme);
        return p.a(new Callable<List<QuestionWithAnswers>>() {
            @Override
            public List<QuestionWithAnswers> call() throws Exception {
                // Same two-pass load as getAllWithAnswers.
                __db.e();
                try {
                    final Cursor _cursor = c_2.a(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                        final int _cursorIndexOfTheme = b_2.b(_cursor, "t_id");
                        final int _cursorIndexOfQuestion = b_2.b(_cursor, "question");
                        final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
                        final int _cursorIndexOfUsed = b_2.b(_cursor, "used");
                        final d<ArrayList<Answer>> _collectionAnswers = new d<ArrayList<Answer>>();
                        while(_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionAnswers.a(_tmpKey, null) == null) {
                                    _collectionAnswers.b(_tmpKey, new ArrayList<Answer>());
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
                                _tmpAnswersCollection = _collectionAnswers.a(_tmpKey_1, null);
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
                        __db.g();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.f();
                }
            }

            // Releases the statement when the callable is finalized, as in the other
            // callable-based methods.
            @Override
            protected void finalize() {
                _statement.a();
            }
        });
    }

    /**
     * Fills the lists already stored in _map with answers whose q_id equals their key. Callers put
     * an empty list under each question id first, so this method only appends and never adds keys.
     * Answers whose q_id is not a key are dropped.
     */
    private void __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(
            final d<ArrayList<Answer>> _map) {
        // An empty map runs no query, so a result with no rows costs nothing here.
        if (_map.c()) {
            return;
        }
        // Keys are bound as query parameters, so large maps are loaded in batches of 999
        if (_map.b() > 999) {
            // Each chunk holds at most 999 keys, so the recursive call takes the single-query path
            // below and never splits again. With 2500 keys the chunks hold 999, 999 and 502.
            d<ArrayList<Answer>> _tmpInnerMap = new d<ArrayList<Answer>>(
                    999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.b();
            while (_mapIndex < _limit) {
                // Keys are taken in the index order of _map, each with the value stored under it.
                _tmpInnerMap.b(_map.b(_mapIndex), _map.c(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a chunk reaches exactly 999 keys it is loaded, then a new chunk is started
                // and the counter goes back to 0.
                if (_tmpIndex == 999) {
                    __fetchRelationshipanswersAsczyandroidRoomRoomEntitiesAnswer(_tmpInnerMap);
                    _tmpInnerMap = new d<ArrayList<Answer>>(999);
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
        final StringBuilder _stringBuilder = e.a();
        _stringBuilder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
        final int _inputSize = _map.b();
        e.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound parameter per key and no other parameter, so the count is _inputSize.
        // It has to match the placeholders appended to the IN list above.
        final int _argCount = 0 + _inputSize;
        final n _stmt = n.a(_sql, _argCount);
        // Parameter positions start at 1. With 3 keys, the keys at map indexes 0, 1 and 2 fill
        // parameters 1, 2 and 3.
        int _argIndex = 1;
        for (int i = 0; i < _map.b(); i++) {
            final long _item = _map.b(i);
            _stmt.a(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = c_2.a(__db, _stmt, false);
        try {
            // Gives -1 when the cursor has no q_id column. The method then returns with every list
            // unchanged, and the finally block still closes the cursor.
            final int _itemKeyIndex = b_2.a(_cursor, "q_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = b_2.b(_cursor, "_id");
            final int _cursorIndexOfQId = b_2.b(_cursor, "q_id");
            final int _cursorIndexOfAnswer = b_2.b(_cursor, "answer");
            final int _cursorIndexOfTruth = b_2.b(_cursor, "truth");
            while(_cursor.moveToNext()) {
                // A row with a NULL q_id cannot match any key, so it is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Answer> _tmpRelation = _map.a(_tmpKey, null);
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
                        _item_1 = new Answer(_tmpId, _tmpQ_id, _tmpAnswer, _tmpTruth);
                        // Answers are appended in cursor order. The query has no ORDER BY, so
                        // SQLite decides that order.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
