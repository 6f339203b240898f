/*
 * Loads rows from the questions, history or wrongquestions tables and pairs each with the answers
 * whose q_id equals that row's _id. Every public method binds its query arguments up front. A
 * callable then opens a transaction, maps the cursor, and passes a map of empty lists to the
 * private loader, which fills those same list objects. Results reach callers as an RxJava Single,
 * as LiveData that the invalidation tracker refreshes when its listed tables change, or directly
 * on the calling thread. No state is kept between calls beyond the database handle.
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
 * Each query method here follows the same two-pass shape. First it collects question ids into a
 * map of answer lists. Then it loads all matching answers with one IN query per 999 ids. Finally
 * it walks the rows again to pair each question with its list.
 */
public final class LastRegionalQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
  /**
   * The one database handle for every query and transaction here; it is set once in the
   * constructor.
   */
  final RoomDatabase __db;

  public LastRegionalQuestionWithAnswersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Adds to each list in _map the answers whose q_id equals that list's key. The answers come from
   * the answers table. Lists whose key matches no answer are left as they are.
   */
  private void __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(
      final LongSparseArray<ArrayList<Answer>> _map) {
    // With no keys there is nothing to look up, so no query runs and no statement is acquired.
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into chunks of at most 999 per query
    if (_map.size() > 999) {
      // 999 stays within SQLite's long-standing default cap on bound parameters per statement,
      // since each key takes one placeholder.
      LongSparseArray<ArrayList<Answer>> _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // Read once. The loop and the recursive calls only add to the lists and never change _map's
      // key count, so the size stays fixed.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // put stores the same ArrayList object that _map holds, not a copy, so answers added by
        // the recursive call land directly in the caller's lists. keyAt walks keys in ascending
        // order, so each chunk covers a run of adjacent ids.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        // _tmpIndex counts keys in the current chunk, while _mapIndex counts keys across the whole
        // map.
        _tmpIndex++;
        // Each chunk holds exactly 999 keys before it is sent on. A chunk of that size does not
        // pass the size check above, so the recursive call queries it directly instead of
        // splitting again. For example, 2500 keys give calls of 999, 999 and then 502 keys, the
        // last one sent by the check after the loop.
        if (_tmpIndex == 999) {
          __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_tmpInnerMap);
          // A fresh map starts the next chunk, so no key is sent in two queries and no list
          // receives the same answer twice.
          _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. With an exact multiple of 999 keys the counter is 0 here, so 1998
      // keys give exactly two calls and no empty chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_tmpInnerMap);
      }
      // This branch runs no query of its own. Answers reach _map only through the recursive chunk
      // calls above, so nothing may follow that expects a cursor.
      return;
    }
    // Reached only with 1 to 999 keys, either directly or from a chunking call above.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is written out explicitly. The four index lookups below must name exactly
    // these columns.
    _stringBuilder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
    final int _inputSize = _map.size();
    // Writes one ? per key, separated by commas; for 3 keys the SQL ends in IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The query binds one argument per key and nothing else. So the argument count equals the
    // number of placeholders written by StringUtil.appendPlaceholders just above. Adding another
    // parameter to the SQL means adding it to this count and shifting _argIndex.
    final int _inputSize_1 = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    // acquire receives the argument count so the query object has a slot for each placeholder;
    // here that is one per key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize_1);
    // Bound arguments are numbered from 1, as in SQLite, not from 0. Keys are bound in the same
    // order as the map's index loop.
    int _argIndex = 1;
    // Binding walks keyAt in the same order appendPlaceholders counted, so key i goes to
    // placeholder i + 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The false argument means DBUtil hands back the cursor without copying it; this loop reads
    // each row once, front to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The non-throwing lookup comes first because the lookup key decides whether any row can be
      // used at all.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "q_id");
      // A result of -1 ends the method before any row is read. Every list in _map then stays as
      // the caller built it, which is usually empty. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups throw if a column is absent, before any row is read, so every list stays as
      // it was and the finally still closes the cursor.
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // q_id is looked up a second time, with the throwing variant. Both lookups name the same
      // column, so the two indexes are equal.
      final int _cursorIndexOfqId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
      final int _cursorIndexOfanswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOftruth = CursorUtil.getColumnIndexOrThrow(_cursor, "truth");
      while(_cursor.moveToNext()) {
        // Answers with a null q_id are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          // The lookup key is read with getLong, matching the long keys bound above. The Answer
          // fields below are read with getInt.
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // get with a null default returns null for a missing key, and the check below relies on
          // that.
          final ArrayList<Answer> _tmpRelation = _map.get(_tmpKey, null);
          // An answer is kept only if its q_id key finds a list in _map. Rows for any other
          // question are dropped.
          if (_tmpRelation != null) {
            final Answer _item_1;
            final int _tmpId;
            // The Answer is built from the four selected columns in SELECT order: _id, q_id,
            // answer, truth.
            _tmpId = _cursor.getInt(_cursorIndexOfid);
            final int _tmpQId;
            // The Answer's qId comes from the same column as the lookup key but is read as an int,
            // so a q_id beyond int range would not equal _tmpKey.
            _tmpQId = _cursor.getInt(_cursorIndexOfqId);
            final String _tmpAnswer;
            // answer may be null in the table; getString then returns null and the Answer keeps it
            // as is.
            _tmpAnswer = _cursor.getString(_cursorIndexOfanswer);
            final int _tmpTruth;
            _tmpTruth = _cursor.getInt(_cursorIndexOftruth);
            // The constructor arguments follow column order, so reordering them would put ids into
            // truth or answer into the wrong slot.
            _item_1 = new Answer(_tmpId,_tmpQId,_tmpAnswer,_tmpTruth);
            // Answers are appended in cursor order. The SQL has no ORDER BY, so their order within
            // a list is whatever order SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally also covers the early return when q_id is missing.
      _cursor.close();
    }
  }

  @Override
  public Single<List<QuestionWithAnswers>> getAllWithAnswers() {
    // In SQL, `NULL != 1` is not true, so rows whose used column is NULL are left out along with
    // rows where used is 1.
    final String _sql = "SELECT * FROM questions WHERE used != 1";
    // The SQL has no placeholders, so nothing is bound before the callable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs call() on each subscription and emits its list; an exception thrown inside
    // call() reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The statement is built and bound once, outside call(), and every call() runs it again. So
        // _statement.release() waits until the callable itself is collected rather than running
        // after each query.
        _statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Opening the transaction first puts the question read and the loader's answer queries in
        // the same transaction, and ties both to the one endTransaction below.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // A missing column throws here, before any row is read; the outer finally then ends
            // the transaction without it being marked successful.
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // Keys are question ids; each value starts empty, and the loader fills it in place.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            // For rows with _id 5, 8 and 5, the map ends with two keys, 5 and 8, each holding one
            // empty list.
            while (_cursor.moveToNext()) {
              // Rows with a null _id get no map entry. They still appear in the result, with an
              // empty answer list.
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                // A null default lets the check below tell an absent key apart from a list already
                // stored.
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                // A new list is created only when the lookup returns null, so a repeated _id does
                // not get a second list.
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // The first pass leaves the cursor after its last row. Moving back to position -1 puts
            // it before the first row, so the next loop's first moveToNext lands on row 0. Without
            // this step the second loop reads nothing and the result is always empty.
            _cursor.moveToPosition(-1);
            // Every list stored in _collectionAnswers is already in place before this call, and
            // only those keys go into the IN clause. The answers must be loaded here, between the
            // two passes, because the second pass reads the filled lists straight out of the map.
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            // The result is sized to the full row count, since the second pass adds exactly one
            // item per row.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // A Question object is built unless all five columns are null. Such an all-null row
              // still produces an item, with a null question.
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                // The Question is built from the five columns in the order _id, t_id, question,
                // description, used.
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                // t_id and used are copied as read, and a null question or description column
                // gives a null field.
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                // For a repeated _id both items receive the same list object, so changing one
                // item's answers changes the other's.
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              // Items never carry a null answers list. A question with no matching answers, or
              // with a null _id, gets a fresh empty list.
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              // QuestionWithAnswers is filled through its public fields after the no-argument
              // constructor.
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              _result.add(_item);
            }
            // __db.setTransactionSuccessful() is reached only after every row has been mapped. An
            // exception anywhere earlier skips it, while __db.endTransaction() in the outer finally
            // always runs. Keep this order: __db.beginTransaction() first, then
            // __db.setTransactionSuccessful() last inside the try, then __db.endTransaction() in
            // the finally.
            __db.setTransactionSuccessful();
            // The list is returned after setTransactionSuccessful but before the finally blocks
            // close the cursor and end the transaction. It holds only objects whose values were
            // already copied out of the cursor.
            return _result;
          } finally {
            // The cursor is closed before __db.endTransaction() runs, because the inner finally is
            // nested inside the outer one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns questions in theme whose _id is at least id, with their answers. For theme 3 and id
   * 40, a row with _id 40 and t_id 3 is included, while a row with _id 39 or t_id 4 is not.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWithAnswersRange(final int theme, final int id) {
    // Two placeholders, so RoomSQLiteQuery.acquire is given 2. The count must match the number of
    // `?` in the SQL.
    final String _sql = "SELECT * FROM questions WHERE _id >= ? AND t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The parameter order is the reverse of the method signature. id fills the `_id >= ?`
    // placeholder at index 1, and theme fills `t_id == ?` at index 2. Swapping these silently
    // changes which rows match.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, theme);
    // The bound values are captured now, so every later subscription queries the same theme and
    // id.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // As in getAllWithAnswers, the statement is bound once and reused by each call(), so
        // _statement.release() waits until the callable is collected.
        _statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        __db.beginTransaction();
        try {
          // Same two-pass mapping as getAllWithAnswers; only the SQL and its bound arguments
          // differ.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // Only ids that met both conditions become keys, so the loader fetches answers for
            // this range alone.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 lets the second loop start from row 0 again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            // The count sets capacity only; the list starts empty and grows by one item per row in
            // the loop below.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                // This lookup cannot miss for a non-null _id, because the first pass put every
                // such key in the map.
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              // Items are added in cursor order, one per row, so _result's size always equals the
              // cursor's row count.
              _result.add(_item);
            }
            // Reached only when every row was mapped. __db.endTransaction() below runs either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // This also ends the transaction when the loader throws, since the loader runs inside
          // this try.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The returned value wraps a callable that reads the questions matching themeId, each paired
   * with its answers.
   */
  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(final int themeId) {
    // One placeholder, bound to themeId at index 1.
    final String _sql = "SELECT * FROM questions WHERE t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    // The array names both tables this result reads: questions through the query, and answers
    // through the relationship fetch. If either table changes, the array has to change with it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"answers","questions"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The bound themeId stays fixed for every run of this callable. A different theme needs a
        // new call to this method.
        _statement.release();
      }

      // The true flag given to createLiveData makes Room run this callable on its transaction
      // executor, which fits the transaction that call() opens itself.
      @Override
      public List<QuestionWithAnswers> call() {
        // The callable may run many times; each run opens its own transaction and returns a new
        // list that shares no objects with earlier runs.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // A fresh map per run, so answers from an earlier refresh never carry into this one.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 lets the second loop start from row 0 again.
            _cursor.moveToPosition(-1);
            // A change to the answers table makes the tracker rerun the whole callable, so the
            // questions are read again along with the answers.
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            // A theme with no questions gives an empty list after both passes, and the loader
            // returns at once on the empty map.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              // The list built here becomes the LiveData's next value once call() returns.
              _result.add(_item);
            }
            // Reached only when every row was mapped. __db.endTransaction() below runs either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // If the mapping throws, this still ends the transaction without it being marked
          // successful.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads every row of wrongquestions with its answers. The SQL has no WHERE clause, so no used
   * value filters the rows.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
    final String _sql = "SELECT * FROM wrongquestions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The statement is shared by every call(), so _statement.release() is deferred to finalize.
        _statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // wrongquestions must have the same five columns as questions; any one of them missing
            // makes getColumnIndexOrThrow throw before the first row.
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 lets the second loop start from row 0 again.
            _cursor.moveToPosition(-1);
            // Answers still come from the answers table, keyed by q_id, just as for the questions
            // table; only the source of the ids differs.
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            // Sized from getCount, which stays the same across the two passes over one cursor.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                // Built as a Question even though the row comes from wrongquestions, so the result
                // type matches the other methods.
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              _result.add(_item);
            }
            // Reached only when every row was mapped. __db.endTransaction() below runs either way.
            __db.setTransactionSuccessful();
            // Each subscription re-reads the table, so rows added between subscriptions show up in
            // the next list.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns every questions row in the given theme with its answers. The SQL filters only on t_id,
   * so rows with used set to 1 are included.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(final int theme) {
    // One placeholder, bound to theme at index 1.
    final String _sql = "SELECT * FROM questions WHERE t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; resubscribing reruns the query with the same theme.
    _statement.bindLong(_argIndex, theme);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The statement is shared by every call(), so _statement.release() is deferred to finalize.
        _statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        __db.beginTransaction();
        try {
          // Because the cursor opens inside the outer try, any failure from here on still reaches
          // endTransaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // For theme 2 with rows whose _id is 10 and 11, the map gets keys 10 and 11, and the
            // loader binds exactly those two ids.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 lets the second loop start from row 0 again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                // An _id whose answers all carry other q_id values still finds its list here; the
                // list is just empty.
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              _result.add(_item);
            }
            // Reached only when every row was mapped. __db.endTransaction() below runs either way.
            __db.setTransactionSuccessful();
            // A theme with no rows returns an empty list, not null, and the Single emits it
            // normally.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The returned value wraps a callable that reads every history row, each paired with its
   * answers.
   */
  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
    final String _sql = "SELECT * FROM history";
    // No placeholders, so the query has 0 bind slots and nothing is bound before the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The answers table is listed next to history for the same reason: the answers are read
    // through the relationship fetch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"answers","history"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The statement is shared by every call(), so _statement.release() is deferred to finalize.
        _statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Runs again on each invalidation of history or answers; an insert through
        // LastRegionalHistoryDao_Impl.create writes to history, so it leads to a fresh list.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // History has t_id, question, description and used alongside _id, so the same five
            // lookups as for questions succeed here.
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // History rows are keyed by their own _id, so answers attach where an answer's q_id
            // equals that history _id.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 lets the second loop start from row 0 again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // An all-null history row still yields an item, with a null question.
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              _result.add(_item);
            }
            // Reached only when every row was mapped. __db.endTransaction() below runs either way.
            __db.setTransactionSuccessful();
            // This list is what observers of the LiveData receive; it is rebuilt from scratch on
            // every run.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction opened at the top of call(), whether or not the mapping finished.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs on the calling thread and returns the finished list directly. The statement is released
   * before returning, on success or failure.
   */
  @Override
  public List<QuestionWithAnswers> getWithAnswersByThemeSync(final int theme) {
    // One placeholder, bound to theme at index 1.
    final String _sql = "SELECT * FROM questions WHERE t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound fresh on every call; unlike in the deferred methods, no statement outlives this
    // method.
    _statement.bindLong(_argIndex, theme);
    // Only this synchronous method calls __db.assertNotSuspendingTransaction() before
    // __db.beginTransaction(). The callable-based methods begin with __db.beginTransaction() alone.
    __db.assertNotSuspendingTransaction();
    // There is no Single or LiveData to carry errors here, so exceptions from this point reach the
    // caller directly once the finally blocks have run.
    __db.beginTransaction();
    try {
      // Same mapping as the callable-based methods, written inline in the method body.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
        final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
        final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
        // For theme 4 with rows whose _id is 1, 2 and 3, the loader runs one IN query with those
        // three ids.
        final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfid)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
            ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
            if (_tmpAnswersCollection == null) {
              _tmpAnswersCollection = new ArrayList<Answer>();
              _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
            }
          }
        }
        // Rewinding to -1 lets the second loop start from row 0 again.
        _cursor.moveToPosition(-1);
        // The loader also runs on the caller's thread, inside this same transaction.
        __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final QuestionWithAnswers _item;
          final Question _tmpQuestion;
          if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfid);
            final int _tmpTId;
            _tmpTId = _cursor.getInt(_cursorIndexOftId);
            final String _tmpQuestion_1;
            _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
            final int _tmpUsed;
            _tmpUsed = _cursor.getInt(_cursorIndexOfused);
            _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
          }  else  {
            _tmpQuestion = null;
          }
          final ArrayList<Answer> _tmpAnswersCollection_1;
          if (!_cursor.isNull(_cursorIndexOfid)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
            _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
          }  else  {
            _tmpAnswersCollection_1 = null;
          }
          ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
          if (_tmpAnswersCollection_2 == null) {
            _tmpAnswersCollection_2 = new ArrayList<Answer>();
          }
          _item = new QuestionWithAnswers();
          _item.question = _tmpQuestion;
          _item.answers = _tmpAnswersCollection_2;
          // Each row adds exactly one item, so three matching rows give a three-item list even if
          // some have no answers.
          _result.add(_item);
        }
        // Reached only when every row was mapped. __db.endTransaction() below runs either way.
        __db.setTransactionSuccessful();
        // The inner finally still closes the cursor and releases the statement after this return
        // value is fixed.
        return _result;
      } finally {
        _cursor.close();
        // This method uses the statement only once, so _statement.release() runs right after the
        // cursor closes instead of in a finalize hook.
        _statement.release();
      }
    } finally {
      // Runs last, after the cursor has closed and the statement has been released.
      __db.endTransaction();
    }
  }

  /**
   * Reads every history row with its answers, using the same SQL as getLiveAllWithAnswers. The
   * list is delivered once per subscription through a Single instead of being refreshed on table
   * changes.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
    final String _sql = "SELECT * FROM history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The statement is shared by every call(), so _statement.release() is deferred to finalize.
        _statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Each subscription gets its own transaction, cursor and result list.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // Keys are history _id values; an answer attaches when its q_id equals one of them.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 lets the second loop start from row 0 again.
            _cursor.moveToPosition(-1);
            // With more than 999 distinct history ids the loader splits the work; 1500 ids give
            // one query of 999 and one of 501.
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            // Second pass over the same history rows, now starting from the first one again.
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              // The list keeps history rows in the order the cursor yields them; no sort is
              // applied here.
              _result.add(_item);
            }
            // Reached only when every row was mapped. __db.endTransaction() below runs either way.
            __db.setTransactionSuccessful();
            // Returned to createSingle, which emits it as the Single's only value.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Always reached, so no transaction stays open even when the cursor fails mid-read.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads wrongquestions rows whose t_id equals theme, with their answers; for theme 5, only rows
   * with t_id 5 are returned.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(final int theme) {
    // One placeholder, bound to theme at index 1.
    final String _sql = "SELECT * FROM wrongquestions WHERE t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once; every subscription reuses this theme.
    _statement.bindLong(_argIndex, theme);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The statement is shared by every call(), so _statement.release() is deferred to finalize.
        _statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        __db.beginTransaction();
        try {
          // Opened after beginTransaction, so a failed query still leaves the outer finally to end
          // the transaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfquestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfused = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // Only ids in this theme become keys, so the answer queries bind no more ids than
            // there are matching rows.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfid);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 lets the second loop start from row 0 again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipansAsUaGovTestProsecutorstestRoomEntitiesAnswer(_collectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfid) && _cursor.isNull(_cursorIndexOftId) && _cursor.isNull(_cursorIndexOfquestion) && _cursor.isNull(_cursorIndexOfdescription) && _cursor.isNull(_cursorIndexOfused))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfid);
                final int _tmpTId;
                _tmpTId = _cursor.getInt(_cursorIndexOftId);
                final String _tmpQuestion_1;
                _tmpQuestion_1 = _cursor.getString(_cursorIndexOfquestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfdescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfused);
                // used is read into the Question but does not filter anything here; rows with any
                // used value are returned.
                _tmpQuestion = new Question(_tmpId,_tmpTId,_tmpQuestion_1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              final ArrayList<Answer> _tmpAnswersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfid)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                _tmpAnswersCollection_1 = _collectionAnswers.get(_tmpKey_1, null);
              }  else  {
                _tmpAnswersCollection_1 = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_2 = _tmpAnswersCollection_1;
              if (_tmpAnswersCollection_2 == null) {
                _tmpAnswersCollection_2 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection_2;
              // One item per row, so _result's size equals the cursor's row count.
              _result.add(_item);
            }
            // Reached only when every row was mapped. __db.endTransaction() below runs either way.
            __db.setTransactionSuccessful();
            // The caller gets this list only through the Single, after the cursor is closed and
            // the transaction has ended.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction on success and on failure alike.
          __db.endTransaction();
        }
      }
    });
  }
}
