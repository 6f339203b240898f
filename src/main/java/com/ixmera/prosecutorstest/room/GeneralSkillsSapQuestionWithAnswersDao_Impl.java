/*
 * Reads question-shaped rows from questions, wrongquestions or history and pairs each row with its
 * answers. Every reader runs its row query in a transaction and gives each distinct non-null _id
 * an empty list in a first pass. It then rewinds, lets loadAnswers fill those lists, and builds
 * one QuestionWithAnswers per row in a second pass. Single methods rerun this on each
 * subscription. LiveData methods rerun it when their listed tables change, and
 * getWithAnswersByThemeSync runs it once on the caller's thread.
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
 * Every query here reads question-shaped rows (_id, t_id, question, description, used) and
 * attaches to each the rows of `answers` whose q_id equals that row's _id.
 */
@SuppressWarnings("unchecked")
public final class GeneralSkillsSapQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
  /**
   * Every query and every transaction in the class uses this database, including the nested reads
   * in loadAnswers.
   */
  final RoomDatabase __db;

  /**
   * The one __db instance is shared by every query method and by loadAnswers.
   */
  public GeneralSkillsSapQuestionWithAnswersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Fills each list stored in _map with the answers whose q_id equals that list's key. Keys with
   * no matching answer keep the empty list they arrived with.
   */
  private void loadAnswers(final LongSparseArray<ArrayList<Answer>> _map) {
    // An empty map means the row query found no non-null _id, so the method returns without
    // querying answers.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks of 999 and loaded chunk by chunk.
    if (_map.size() > 999) {
      // Each chunk holds at most 999 entries, so the recursive call on it never splits again. 999
      // is SQLite's long-standing default cap on bound parameters per statement.
      LongSparseArray<ArrayList<Answer>> _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(999);
      int _tmpIndex = 0;
      int _limit = _map.size();
      int _tmpIndexInner = 0;
      while (_tmpIndex < _limit) {
        // _tmpIndex walks the whole map by position, while _tmpIndexInner counts only the entries
        // in the current chunk.
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndexInner++;
        _tmpIndex++;
        // A full chunk is loaded at once and replaced by a fresh one, so no chunk ever passes 999
        // entries.
        if (_tmpIndexInner == 999) {
          // The recursive call fills the lists in place. They are the same ArrayList objects that
          // _map holds, so the caller sees the answers without any merge step.
          loadAnswers(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(999);
          _tmpIndexInner = 0;
        }
      }
      // This sends the last, partial chunk. For example, 2500 keys make three queries of 999, 999
      // and 502.
      if (_tmpIndexInner > 0) {
        loadAnswers(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The four columns are selected in the order the Answer constructor below takes them.
    _stringBuilder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes _inputSize comma-separated question marks. Three keys give IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement has no fixed parameters, only one per key, so 500 keys give 500 arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions are 1-based, so keys go to positions 1 through _inputSize in map order.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // keyAt walks the keys in ascending order, so the bound ids are sorted. That order does not
      // fix the order of the answer rows.
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This read runs inside the caller's transaction, because every caller reaches loadAnswers
    // between beginTransaction and endTransaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Unlike the OrThrow lookups below, getColumnIndex returns -1 for a missing column instead
      // of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "q_id");
      // With no q_id column there is nothing to match on, so the lists stay empty. The finally
      // block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfQId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfTruth = CursorUtil.getColumnIndexOrThrow(_cursor, "truth");
      while (_cursor.moveToNext()) {
        // Answers with a NULL q_id belong to no question and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The key lookup is a binary search in the LongSparseArray. For key 12 it returns the
          // list the caller stored for question 12.
          ArrayList<Answer> _tmpRelation = _map.get(_tmpKey, null);
          // An answer whose q_id is not a key in _map is dropped rather than added.
          if (_tmpRelation != null) {
            final Answer _item_1;
            // The id and q_id are read as int here, while the matching key above is read as long.
            _item_1 = new Answer(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfQId), _cursor.getString(_cursorIndexOfAnswer), _cursor.getInt(_cursorIndexOfTruth));
            // Answers are appended in cursor order, and the SQL has no ORDER BY, so the order
            // within one list is not guaranteed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Single<List<QuestionWithAnswers>> getAllWithAnswers() {
    // In SQL a NULL `used` makes `used != 1` unknown, so rows with NULL used are filtered out
    // along with those equal to 1.
    final String _sql = "SELECT * FROM questions WHERE used != 1";
    // The query has no placeholders, so nothing is bound before the Single is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is built once, outside call(), and reused on every call. Because of this it is
    // released only in finalize, never after a single run.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        // __db.beginTransaction() is paired with __db.endTransaction() in the outer finally, so
        // endTransaction() runs even if reading throws. setTransactionSuccessful() is reached only
        // when both passes finish.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Columns are found by name, so SELECT * works whatever order the table declares them
            // in. A missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // The first pass only gathers the distinct question ids, giving each one empty list.
            // Repeated ids share that one list.
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              // A NULL _id gives no key to file answers under, so that row is skipped in this
              // pass.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Rewinding to -1 makes the second moveToNext loop start again at the first row.
            _cursor.moveToPosition(-1);
            // All answers are fetched in one batch here, between the two passes, rather than one
            // query per question.
            loadAnswers(_collectionAnswer);
            // The list is sized to the row count, because every row yields exactly one item, even
            // a row whose question is null.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // The Question is null only when all five columns are NULL. A single non-null column
              // is enough to build it, with NULL ints read as 0.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                // For example, a row with _id 4, t_id 2 and used 0 becomes Question(4, 2,
                // question, description, 0). It is paired with the list filed under 4.
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              // Reading the key again with getLong fetches the very list object that loadAnswers
              // filled.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              // A row with a NULL _id was never keyed in the first pass, so it gets a new empty
              // list and never a null one.
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              // QuestionWithAnswers is filled by assigning its fields rather than through a
              // constructor, so both fields are set here for every row.
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
              _result.add(_item);
            }
            // setTransactionSuccessful() is called after the whole result is built and before the
            // cursor is closed.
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
        // This is the only place the statement shared by the repeated call() runs is handed to
        // release().
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<QuestionWithAnswers>> getWithAnswersRange(final int theme, final int less) {
    // `less` is bound to the first placeholder (_id >=) and `theme` to the second (t_id ==). The
    // argument order differs from the parameter order.
    final String _sql = "SELECT * FROM questions WHERE _id >= ? AND t_id == ?";
    // Both placeholders are bound right below, when the method is called. Every subscription then
    // reuses the same bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // For example, with theme 3 and less 100, the query reads the questions with t_id 3 whose _id
    // is 100 or higher.
    _statement.bindLong(_argIndex, less);
    _argIndex = 2;
    _statement.bindLong(_argIndex, theme);
    // The steps are the same two-pass read as getAllWithAnswers, applied to the ids at or above
    // `less` within one theme.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        // One transaction spans the row query and the answer queries in loadAnswers, so both see
        // the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            // Without this rewind, the cursor would sit past the last row and the second loop
            // would add nothing.
            _cursor.moveToPosition(-1);
            // The lists are filled in place, so by the time the second pass reads the map entries,
            // they already hold their answers.
            loadAnswers(_collectionAnswer);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                // Rows whose _id falls below less never reach this point, because the SQL has
                // already excluded them.
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
              _result.add(_item);
            }
            // Reached only after both passes succeed. An exception anywhere before it skips this
            // call, and endTransaction then rolls back.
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

  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(final int theme) {
    // This selects every question with the given t_id, whatever its used value.
    final String _sql = "SELECT * FROM questions WHERE t_id == ?";
    // The theme id is bound once here and kept for the life of the LiveData, so a different theme
    // needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For theme 2, every question row with t_id 2 is read, in whatever order SQLite returns it.
    _statement.bindLong(_argIndex, theme);
    // The tables listed are answers, which loadAnswers reads, and questions, which the query
    // itself reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"answers","questions"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        // The read inside call() follows the same two-pass pattern and the same
        // beginTransaction/setTransactionSuccessful/endTransaction order as getAllWithAnswers.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            // This first pass gathers the ids of every question in the theme, so their answers are
            // loaded in one batch.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadAnswers(_collectionAnswer);
            // The list is presized to the cursor's row count. With 12 questions in the theme, it
            // ends with 12 items.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            // Each evaluation builds a new list, so a value the LiveData emitted earlier is not
            // changed by later ones.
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

  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
    // This reads every row of wrongquestions with no filter. Its columns must carry the same five
    // names, because they are looked up by name below.
    final String _sql = "SELECT * FROM wrongquestions";
    // With no WHERE clause and no placeholders, the result covers the whole of wrongquestions each
    // time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            // Answers are keyed by the _id of each wrongquestions row, so a row gets exactly the
            // answers whose q_id equals that _id.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadAnswers(_collectionAnswer);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // A wrongquestions row with at least one non-null column still becomes a Question,
              // with its missing text fields set to null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            // On success the list holds exactly as many items as wrongquestions had rows.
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

  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(final int theme) {
    // This uses the same SQL and binding as getLiveWithAnswersByTheme, but returns through
    // RxRoom.createSingle instead of __db.getInvalidationTracker().createLiveData.
    final String _sql = "SELECT * FROM questions WHERE t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theme);
    // The query runs once per subscription and then completes, so later changes to questions reach
    // only new subscribers.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // One answer query covers the whole theme unless it has more than 999 questions. For
            // example, 1500 questions give two answer queries, of 999 and then 501 ids.
            loadAnswers(_collectionAnswer);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              // Every row yields an item here, so two rows with the same _id give two items that
              // share one answer list.
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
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

  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
    // The rows come from history, so the five column names must exist there too.
    final String _sql = "SELECT * FROM history";
    // The query is built once with no arguments and kept by the LiveData's callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables listed are answers, read by loadAnswers, and history, read by the query itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"answers","history"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadAnswers(_collectionAnswer);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // A history row whose five columns are all NULL yields an item with a null question
              // and an empty answer list.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            // Each run returns a new list, which the LiveData then delivers to its observers.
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

  @Override
  public List<QuestionWithAnswers> getWithAnswersByThemeSync(final int theme) {
    // This runs on the calling thread and returns the list directly, with no Callable in between.
    final String _sql = "SELECT * FROM questions WHERE t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theme);
    // __db.assertNotSuspendingTransaction() is called before beginTransaction() and outside the
    // try, so if it throws, neither endTransaction() nor release() is reached.
    __db.assertNotSuspendingTransaction();
    // Both queries and the list building run on the caller's thread, which is held until the
    // method returns.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
        final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
            if (_tmpAnswersCollection == null) {
              _tmpAnswersCollection = new ArrayList<Answer>();
              _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // loadAnswers runs inside this same transaction, just as it does in the asynchronous
        // readers.
        loadAnswers(_collectionAnswer);
        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final QuestionWithAnswers _item;
          final Question _tmpQuestion;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
            _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
          }  else  {
            _tmpQuestion = null;
          }
          ArrayList<Answer> _tmpAnswersCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
          }
          if (_tmpAnswersCollection_1 == null) {
            _tmpAnswersCollection_1 = new ArrayList<Answer>();
          }
          _item = new QuestionWithAnswers();
          _item.question=_tmpQuestion;
          _item.answers=_tmpAnswersCollection_1;
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        // The return value is fixed before the finally blocks run. Those blocks then close the
        // cursor, release the query and end the transaction, in that order.
        return _result;
      } finally {
        _cursor.close();
        // No Callable outlives this method, so the statement goes to release() right after the
        // cursor closes, not in a finalize.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
    // This is the same unfiltered read of history as getLiveAllWithAnswers, but returned through
    // RxRoom.createSingle.
    final String _sql = "SELECT * FROM history";
    // The query has no placeholders. It is built when the method is called and reused on each
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadAnswers(_collectionAnswer);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            // There is one item per history row, in cursor order, and with no ORDER BY that order
            // is not guaranteed.
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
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

  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(final int theme) {
    // Only the rows of wrongquestions with the given t_id are read. The answers still come from
    // `answers`, matched by _id.
    final String _sql = "SELECT * FROM wrongquestions WHERE t_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For example, with theme 5 only the wrongquestions rows whose t_id is 5 are read.
    _statement.bindLong(_argIndex, theme);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      public List<QuestionWithAnswers> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _collectionAnswer = new LongSparseArray<ArrayList<Answer>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpAnswersCollection = _collectionAnswer.get(_tmpKey, null);
                if (_tmpAnswersCollection == null) {
                  _tmpAnswersCollection = new ArrayList<Answer>();
                  _collectionAnswer.put(_tmpKey, _tmpAnswersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Only the ids of the selected theme are sent to loadAnswers, so answers for other
            // themes are never fetched.
            loadAnswers(_collectionAnswer);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                _tmpQuestion = new Question(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfDescription), _cursor.getInt(_cursorIndexOfUsed));
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection_1 = _collectionAnswer.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question=_tmpQuestion;
              _item.answers=_tmpAnswersCollection_1;
              _result.add(_item);
            }
            // Reached only after every row is built. An exception in either pass skips it, and
            // endTransaction rolls back.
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
}
