/*
 * Loads question rows from questions, wrongquestions or history and pairs each row with its rows
 * from answers, returning QuestionWithAnswers lists as a Single, as LiveData or directly. Each
 * public method binds its arguments when it is called. Then, inside one transaction, it reads the
 * rows once to register every _id in a LongSparseArray of empty lists, passes that map to
 * fillAnswers to fill the lists, and reads the rows again to build the results. fillAnswers is the
 * only shared helper. It changes the caller's lists in place and returns nothing. The only state
 * kept between calls is the RoomDatabase.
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
 * Every query here reads question rows and attaches the rows of `answers` whose q_id equals the
 * question's _id. The same _id value is the key at every step, read as a long.
 */
public final class OblPR7QuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
  /**
   * Every query and transaction here runs on this one database. The class holds no other state.
   */
  final androidx.room.RoomDatabase database;

  /**
   * Only stores the database. Each method builds its own query objects when it is called.
   */
  public OblPR7QuestionWithAnswersDao_Impl(final androidx.room.RoomDatabase database) {
    this.database = database;
  }

  /**
   * Fills in place the answer lists already stored under each question _id. Keys are registered
   * with empty lists beforehand, and only those keys receive answers. A key with no matching
   * answer keeps its empty list. An empty map returns at once, without a query.
   */
  private void fillAnswers(androidx.collection.LongSparseArray<ArrayList<Answer>> _map) {
    // Set only when a leftover batch replaces _map, which sends the loop round once more.
    boolean _retry = false;
    do {
      // A call with no keys returns here before any SQL is built.
      if(_map.isEmpty()) {
        return;
      }
      // Large key sets are loaded in batches of 999 keys each
      if (_map.size() > 999) {
        androidx.collection.LongSparseArray<ArrayList<Answer>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<Answer>>(999);
        int _tmpIndex = 0;
        int _mapIndex = 0;
        while(_mapIndex < _map.size()) {
          // The inner map gets the same list objects as _map, not copies, so answers added by the
          // recursive call land in the lists the caller registered.
          _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
          _mapIndex++;
          _tmpIndex++;
          // Each full batch of 999 goes to a recursive call, which sees exactly 999 keys and so
          // takes the query path. For 2,500 keys that means two recursive calls of 999, with 502
          // keys left over.
          if (_tmpIndex == 999) {
            fillAnswers(_tmpInnerMap);
            // A new map for each batch, so the next 999 keys do not join keys that have already
            // been queried.
            _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<Answer>>(999);
            _tmpIndex = 0;
          }
        }
        // A partial last batch is not passed to a recursive call. It replaces _map and the loop
        // runs once more, now under the limit. With 1,998 keys the counter ends at 0, so the
        // method returns after the two recursive calls.
        if (_tmpIndex > 0) {
          // Reassigning the parameter changes only this method's view. The caller's map keeps all
          // of its keys and lists.
          _map = _tmpInnerMap;
          _retry = true;
          continue;
        }
        // Every key went out in a full batch, so nothing is left to query.
        return;
      }
      // Cleared so the loop ends after this single query pass. Only the leftover-batch branch sets
      // it again.
      _retry = false;

      final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
      // Only answers whose q_id is among this pass's keys come back, and the list holds at most
      // 999 placeholders.
      _stringBuilder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
      final int _inputSize = _map.size();
      // Writes one placeholder per key into the IN list. The argument count on the next lines must
      // equal _inputSize, or binding fails.
      androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // The argument count equals the placeholder count. For example, 3 keys give IN (?,?,?) and 3
      // arguments.
      final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
      // SQL parameters are numbered from 1. Keys are bound in map order.
      int _argIndex = 1;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        final long _item = _map.keyAt(_mapIndex);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      // Runs inside the transaction the caller opened. fillAnswers opens none of its own.
      final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
      try {
        final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "q_id");
        // If the result has no q_id column, no list is filled and every question keeps empty
        // answers. The finally block still closes the cursor.
        if (_itemKeyIndex == -1) {
          return;
        }
        // These lookups throw when a column is missing, unlike the q_id lookup above, which
        // returns -1.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfQId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
        final int _cursorIndexOfAnswer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
        final int _cursorIndexOfTruth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "truth");
        // Answers are appended in the order SQLite returns them, and each question's list keeps
        // that order.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          // Answer rows with a null q_id are skipped.
          _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getLong(_itemKeyIndex);
          if (_tmpKey != null) {
            // get(key, null) gives null for a key that is not in the map, instead of throwing.
            final ArrayList<Answer> _tmpRelation = _map.get(_tmpKey, null);
            // A q_id that is not among the requested keys finds no list, and its row is dropped.
            if (_tmpRelation != null) {
              final Answer _item_1;
              final int _tmp;
              // The Answer's _id and q_id are read as int, while the key above was read as long
              // from the same q_id column.
              _tmp = _cursor.getInt(_cursorIndexOfId);
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfQId);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfAnswer);
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfTruth);
              // Constructor order is _id, q_id, answer, truth.
              _item_1 = new Answer(_tmp,_tmp_1,_tmp_2,_tmp_3);
              // Appends to the list registered for that key, so a question with three matching
              // answer rows ends up with three entries.
              _tmpRelation.add(_item_1);
            }
          }
        }
      } finally {
        // Runs on every exit, including the early return and any exception.
        _cursor.close();
      }
    } while(_retry);
  }

  /**
   * Emits the matching questions with their answers once per subscription. Later changes to the
   * tables are not pushed.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getAllWithAnswers() {
    // `used != 1` also drops rows where used is NULL, because a comparison with NULL is never true
    // in SQL.
    final String _statement = "SELECT * FROM questions WHERE used != 1";
    // The query has no placeholders, so the argument count is 0.
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 0);
    // call() runs on each subscription. An exception inside it becomes the Single's error, after
    // the finally blocks have closed the cursor and ended the transaction.
    return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // This runs only when the Callable itself is finalized, not after each call(). Repeated
        // call() runs reuse the same bound statement.
        _statement_1.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Opened before the first query, so the question rows and every answer query in
        // fillAnswers run in one transaction.
        database.beginTransaction();
        try {
          // The method has two passes over one cursor. The first pass collects keys so that all
          // answers are loaded in batched queries rather than one query per question.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            // getColumnIndexOrThrow makes call() fail at once if a column is missing, before any
            // row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // Keyed by question _id, with each value starting empty. For rows with _id 4, 7 and 4
            // the map holds the two keys 4 and 7.
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // A NULL _id gives no key, so that row adds nothing to the map.
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                // A duplicate _id reuses the existing list, so each key is stored once.
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again at row
            // one. Without this, the second pass would see no rows.
            _cursor.moveToPosition(-1);
            // Must run after the first pass registers the keys and before the second pass reads
            // the lists.
            fillAnswers(_collectionAnswers);
            // Capacity is the row count. There is exactly one result item per cursor row,
            // including rows whose question is null.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            // Second pass: one result item per row, in cursor order, so item i of the result comes
            // from row i.
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              // The question is null only when all five columns are null. A row with any non-null
              // column is built, and getInt/getString supply the values for its null columns.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                // _id is read as int for the Question, while the map key was read as long from the
                // same column.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                // The Question constructor takes _id, t_id, question, description and used, in
                // that order.
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              // A null _id gives no lookup, so that row gets the empty list below.
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                // Rows that share an _id get the same list object, so both items share the same
                // answers.
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              // answers is never null. A question with no matching answer rows gets an empty list.
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              // A QuestionWithAnswers is built with its no-argument constructor, and its two
              // fields are then set directly.
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // Reached only after every row has been read, so an exception in either pass skips it.
            database.setTransactionSuccessful();
            // Returning inside try still runs both finally blocks: the cursor closes first, then
            // the transaction ends and commits.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs on every exit, whether or not setTransactionSuccessful() was reached.
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the questions of theme t_id whose _id is at least fromRow. With fromRow 40 and t_id 3, a
   * row with _id 39 or a row of theme 2 is left out.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWithAnswersRange(final int t_id, final int fromRow) {
    // Parameter 1 is the lower bound on _id, inclusive. Parameter 2 is the theme. The bind calls
    // below follow this placeholder order.
    final String _statement = "SELECT * FROM questions WHERE _id >= ? AND t_id == ?";
    // Two arguments, one for each placeholder.
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 2);
    // fromRow compares against the _id value, not a row position.
    _statement_1.bindLong(1, fromRow);
    _statement_1.bindLong(2, t_id);
    // The bound values are fixed by now, so every subscription runs the query again with the same
    // fromRow and t_id.
    return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        _statement_1.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Same two-pass load as getAllWithAnswers, with the rows limited by the bound _id and
        // t_id.
        database.beginTransaction();
        try {
          // The query has no ORDER BY, so the rows and the results come in the order SQLite
          // returns them.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // Only the _id values that passed both filters become keys, so answers are loaded for
            // this range alone.
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // For 1,200 matched questions, fillAnswers queries one batch of 999 keys and then the
            // 201 that are left.
            fillAnswers(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // Reached only once the result is complete, just before the return.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Observers get a new list whenever `answers` or `questions` is invalidated, and the whole load
   * runs again each time.
   */
  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(final int t_id) {
    // Returns every question of the theme, whatever its used value.
    final String _statement = "SELECT * FROM questions WHERE t_id == ?";
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 1);
    // t_id is bound once here. The LiveData runs with this same value for its whole life.
    _statement_1.bindLong(1, t_id);
    // The array names the two tables this result reads: `answers` for fillAnswers and `questions`
    // for the main query.
    return database.getInvalidationTracker().createLiveData(new String[]{"answers","questions"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The bound query stays in use while this callable is reachable. release() returns it to
        // the pool at finalization.
        _statement_1.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Same two-pass load as getAllWithAnswers.
        database.beginTransaction();
        try {
          // Each run opens its own transaction and repeats both passes from the start.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Keys come only from this theme's questions, so answers of other themes are never
            // fetched.
            fillAnswers(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              // Each run builds new result lists and new answer lists. Nothing is reused from the
              // previous emission.
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits every wrongquestions row, each paired with the answers whose q_id equals that row's _id.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
    // Reads every row of wrongquestions, with no filter on used or theme. Those rows must have the
    // five question columns looked up below.
    final String _statement = "SELECT * FROM wrongquestions";
    // The query has no placeholders, so the argument count is 0.
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 0);
    return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        _statement_1.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Same two-pass load as getAllWithAnswers. The answers still come from the `answers`
        // table, matched by the wrongquestions _id.
        database.beginTransaction();
        try {
          // If wrongquestions has no t_id, question, description or used column, the lookups below
          // throw and the Single ends in error.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // The keys here are wrongquestions _id values, so an answer is attached only when its
            // q_id equals one of them.
            fillAnswers(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              // One item per wrongquestions row, in cursor order.
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the questions of theme t_id with their answers once per subscription. Unlike
   * getLiveWithAnswersByTheme, later changes are not pushed.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(final int t_id) {
    // Same SQL as getLiveWithAnswersByTheme. There is no filter on used, so rows of every used
    // value are returned.
    final String _statement = "SELECT * FROM questions WHERE t_id == ?";
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 1);
    // Bound when the method is called, so every subscription filters on this same t_id.
    _statement_1.bindLong(1, t_id);
    return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        _statement_1.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Same two-pass load as getAllWithAnswers.
        database.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Only this theme's question ids go into the IN lists that fillAnswers builds.
            fillAnswers(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // The commit follows the second pass, so the returned list reflects reads made inside
            // this one transaction.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Reads history rows. The five columns looked up below are the five that
   * OblHistoryDao_Impl.create() inserts, so rows it stores read back in full.
   */
  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
    // Reads every row of history. Answers are matched to each history row's _id.
    final String _statement = "SELECT * FROM history";
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 0);
    // The array lists `answers` and `history`, the two tables this result reads.
    return database.getInvalidationTracker().createLiveData(new String[]{"answers","history"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        _statement_1.release();
      }

      // Runs again each time history or answers changes, so a create() commit leads to a fresh
      // list for observers.
      @Override
      public List<QuestionWithAnswers> call() {
        // Same two-pass load as getAllWithAnswers.
        database.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Answers are matched to each history row's _id, which create() stores from
            // History.id.
            fillAnswers(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Returns the questions of theme t_id with their answers. The caller is blocked until both
   * passes and every answer query have finished.
   */
  @Override
  public List<QuestionWithAnswers> getWithAnswersByThemeSync(final int t_id) {
    // Runs the query on the calling thread and returns the list directly, unlike the methods that
    // wrap a Callable.
    final String _statement = "SELECT * FROM questions WHERE t_id == ?";
    // One argument, for the t_id placeholder.
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 1);
    _statement_1.bindLong(1, t_id);
    // assertNotSuspendingTransaction() is called before beginTransaction() here only. The
    // Callable-based methods call beginTransaction() alone inside call().
    database.assertNotSuspendingTransaction();
    // The transaction covers the main query and every fillAnswers query, as it does inside the
    // callables.
    database.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
        final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
        final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
          if (_tmpKey != null) {
            ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Answer>();
              _collectionAnswers.put(_tmpKey, _tmpRelation);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Same ordering as the other methods: keys first, then answers, then the second pass over
        // the rewound cursor.
        fillAnswers(_collectionAnswers);
        // One item per row, in cursor order, so an empty theme returns an empty list.
        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Question _tmpQuestion;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTId;
            _tmpTId = _cursor.getInt(_cursorIndexOfTId);
            final String _tmpQuestion_1;
            _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpUsed;
            _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
            _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
          }  else  {
            _tmpQuestion = null;
          }
          ArrayList<Answer> _tmpAnswersCollection = null;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
          if (_tmpKey_1 != null) {
            _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
          }
          if(_tmpAnswersCollection == null) {
            _tmpAnswersCollection = new ArrayList<Answer>();
          }
          QuestionWithAnswers _item = new QuestionWithAnswers();
          _item.question = _tmpQuestion;
          _item.answers = _tmpAnswersCollection;
          _result.add(_item);
        }
        // If either pass throws, the exception reaches the caller only after the cursor has
        // closed, the statement has been released and the transaction has ended, uncommitted.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement's release() runs here after the cursor is closed, on every exit, instead of
        // in a finalize method.
        _statement_1.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Emits every history row with its answers once per subscription. getLiveAllWithAnswers runs the
   * same SQL but pushes updates.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
    // Same SQL as getLiveAllWithAnswers, so this reads history rather than wrongquestions.
    final String _statement = "SELECT * FROM history";
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 0);
    return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        _statement_1.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Same two-pass load as getAllWithAnswers.
        database.beginTransaction();
        try {
          // The query has no WHERE clause, so every history row is read on each subscription.
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // The keys here are history _id values, the same keys getLiveAllWithAnswers uses.
            fillAnswers(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the wrongquestions rows of theme t_id with their answers. For t_id 2, only rows whose
   * t_id is 2 appear.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(final int t_id) {
    // Only wrongquestions rows of the bound theme are returned. Their answers still come from
    // `answers`, matched by _id.
    final String _statement = "SELECT * FROM wrongquestions WHERE t_id == ?";
    final androidx.room.RoomSQLiteQuery _statement_1 = androidx.room.RoomSQLiteQuery.acquire(_statement, 1);
    // Bound when the method is called, so a later subscription still filters on this same t_id.
    _statement_1.bindLong(1, t_id);
    return androidx.room.RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        _statement_1.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Same two-pass load as getAllWithAnswers.
        database.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement_1, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final androidx.collection.LongSparseArray<ArrayList<Answer>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey != null) {
                ArrayList<Answer> _tmpRelation = _collectionAnswers.get(_tmpKey, null);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // If the theme has no rows, no keys are registered: fillAnswers returns at once and
            // the Single emits an empty list.
            fillAnswers(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
              if (_tmpKey_1 != null) {
                _tmpAnswersCollection = _collectionAnswers.get(_tmpKey_1, null);
              }
              if(_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              QuestionWithAnswers _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            // Returned only after the commit step, and the finally blocks then close the cursor
            // and end the transaction.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }
}
