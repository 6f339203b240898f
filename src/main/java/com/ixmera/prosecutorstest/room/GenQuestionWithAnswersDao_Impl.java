/*
 * Reads question-shaped rows from questions, wrongquestions or history and pairs each with its
 * answers, returning them as a Single, a LiveData or a plain list. Every query method acquires a
 * RoomSQLiteQuery, binds its arguments once, then runs the same routine. It collects row _id keys
 * into a LongSparseArray, rewinds, lets loadAnswers fill each key's list from answers, and builds
 * one QuestionWithAnswers per row. The row query and the answers query run inside one transaction
 * on the shared database. loadAnswers is the only helper, and it works by adding to the lists in
 * the map it is given.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.ixmera.prosecutorstest.room.RoomEntities.Answer;
import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads rows of questions, wrongquestions or history as QuestionWithAnswers. Each item's answers
 * come from a second query on answers, matched by q_id to the row's _id, rather than from a JOIN.
 */
public final class GenQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
  /**
   * Shared by every query method and by loadAnswers. Each callable opens its transaction on this
   * object, so the answers query that loadAnswers issues runs inside that same transaction.
   */
  final RoomDatabase database;

  /**
   * Only stores the database. Every query is acquired per method call, not prepared here.
   */
  public GenQuestionWithAnswersDao_Impl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns questions whose used is not 1, together with their answers. The statement is acquired
   * and fixed when this method runs, but the read happens on each subscription to the Single,
   * always with that same statement.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getAllWithAnswers() {
    // The condition used != 1 also excludes rows whose used is NULL, since a comparison with NULL
    // is never true in SQL.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE used != 1", 0);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // The statement is bound once, outside call(), and is passed to release() only here. Every
        // run of call() reuses it with the same arguments.
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // beginTransaction() is called before the try, so endTransaction() in the finally is paired
        // with it only once beginTransaction() has returned.
        database.beginTransaction();
        try {
          // From here on, any exception leaves setTransactionSuccessful unreached, so the read
          // transaction is rolled back and the exception propagates out of call().
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            // Columns are found by name once, before either pass. getColumnIndexOrThrow throws if
            // the result lacks any of the five, and that happens before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // This map is keyed by question _id. The first pass over the cursor only collects
            // keys, so all answers can be fetched by loadAnswers before any row is turned into an
            // item.
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              // Rows with a null _id get no key and end up with an empty answer list in the second
              // pass.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                // Rows with a duplicate _id share one list, and each key is sent to the answers
                // query only once.
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            // This rewinds to before the first row. Without it, the second moveToNext loop would
            // see no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // This must run between the two passes. It only fills lists that the first pass has
            // already placed in the map, and the second pass then reads those filled lists.
            loadAnswers(_mapCollectionAnswers);
            // The list is sized from the row count, since every row yields exactly one item,
            // including all-null rows.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // The question is null only when all five columns are null. Such a row still yields
              // an item, with an empty answer list.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                // A partly null row still becomes a Question. On Android's SQLite cursors, a null
                // read through getInt comes back as 0 and a null read through getString comes back
                // as null, so a null t_id becomes 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              // The answers list is never null. Rows without a key, or with no matching answers,
              // get a new empty list.
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              // The item keeps the map's list itself. Two rows with the same _id therefore hold
              // one shared list object, and changing one item's answers changes the other's.
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // This is reached only after both passes finish. An exception skips
            // setTransactionSuccessful(), while endTransaction() in the outer finally still runs.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes before endTransaction() runs in the outer finally.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Returns one theme's questions whose _id is at least fromID. With fromID 10 and themeID 3, it
   * reads rows with _id >= 10 and t_id == 3. A fromID above every _id gives an empty list.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWithAnswersRange(final int themeID, final int fromID) {
    // The placeholder order is _id first, then t_id, so fromID binds to index 1 and themeID to
    // index 2, the reverse of the parameter order. The fromID bound is inclusive.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE _id >= ? AND t_id == ?", 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, fromID);
    int _argIndex_1 = 2;
    statement.bindLong(_argIndex_1, themeID);
    // The arguments are bound before the Single is built, so every subscription rereads the same
    // range. A different range needs another call to this method.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        // Release is left to finalize, so the bound query stays usable for as long as this
        // callable, and so the Single, can still run.
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // An empty cursor leaves this map empty. loadAnswers then returns without querying
            // answers, and the method returns an empty list.
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadAnswers(_mapCollectionAnswers);
            // getCount gives the total number of matched rows, whatever the cursor's position
            // after the rewind.
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // With t_id == ? in the WHERE clause, a row with a null t_id never matches, so this
              // query cannot produce an item whose question is null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // The transaction only reads, so there is nothing to commit. Marking it successful
            // lets endTransaction close it normally instead of rolling back.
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
   * Observes one theme's questions with their answers. The same call() rebuilds the whole list
   * whenever answers or questions is invalidated, so each emission is a new list built from
   * scratch.
   */
  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(final int themeID) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, themeID);
    // Both tables the callable reads are listed, including answers, which only loadAnswers
    // queries. A change to either table re-runs the callable with the same bound statement.
    return database.getInvalidationTracker().createLiveData(new String[]{"answers","questions"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        // Each rerun opens a new transaction and a new cursor on the same bound statement. Nothing
        // from the previous emission is reused.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            // A new map is made on every run, so answers collected for an earlier emission never
            // appear in a later one.
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // The answers read here happen inside this run's transaction, so each emission pairs
            // rows and answers read together.
            loadAnswers(_mapCollectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // Only a fully built list is returned and becomes the LiveData's next value. A run
            // that throws marks nothing successful and returns no list.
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
   * Returns every wrongquestions row with its answers, whatever its used value. Each row's _id is
   * looked up as q_id in answers, the same key questions rows use, so a wrongquestions row gets
   * the answers of any q_id equal to its _id.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
    // This reads every row of wrongquestions with no filter. Its rows are read with the same five
    // column names as questions.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions", 0);
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        database.beginTransaction();
        try {
          // This cursor is over wrongquestions. The lookups below require it to have the same five
          // column names as questions, or call() throws before reading a row.
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // loadAnswers does not know which table the keys came from; it matches them against
            // q_id only.
            loadAnswers(_mapCollectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                // A wrongquestions row is mapped into the same Question type as a questions row.
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // As in the other Single methods, this is reached only after both passes succeed. A
            // failure rolls back the read and errors the Single.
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
   * Returns every questions row of one theme with its answers, with no used filter. For themeID 4
   * it reads all rows with t_id 4, whether used or not.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(final int themeID) {
    // This is the same query as the LiveData variant for a theme, but returned through
    // RxRoom.createSingle, so it is not tied to table changes.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, themeID);
    // Emits once per subscription and does not rerun when questions or answers change later; only
    // a new subscription reads the tables again.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // A theme with no rows leaves the map empty, so loadAnswers issues no query and the
            // Single emits an empty list.
            loadAnswers(_mapCollectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                // used is copied as stored, so callers can tell used rows from unused ones
                // themselves.
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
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
   * Observes all history rows with their answers, rebuilding the whole list each time history or
   * answers is invalidated.
   */
  @Override
  public LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
    // History rows are read with the same five column names as questions, and their _id is the key
    // for answers.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
    // Only history and answers are observed. The questions table is not read here, so changes to
    // it do not re-run this query.
    return database.getInvalidationTracker().createLiveData(new String[]{"answers","history"}, true, new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              // History keys go into the same q_id lookup as question keys, so a history row gets
              // the answers whose q_id equals its _id.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadAnswers(_mapCollectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              // With no WHERE clause, nothing in the query rules out an all-null row, which then
              // becomes an item whose question is null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // Each successful run ends here. A run that throws leaves the transaction unmarked, so
            // endTransaction rolls it back.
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
   * Returns one theme's questions with their answers directly on the calling thread, blocking
   * until both queries finish. It runs the same SQL as the theme LiveData and Single variants but
   * builds no callable, so the statement lives only for this call.
   */
  @Override
  public List<QuestionWithAnswers> getWithAnswersByThemeSync(final int themeID) {
    // Acquired for this call alone and released by the inner finally below, not by finalize.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, themeID);
    // assertNotSuspendingTransaction() and beginTransaction() are called outside the try, so a
    // throw from either skips both finally blocks.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
        final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
            if (_tmpCollection == null) {
              _tmpCollection = new ArrayList<Answer>();
              _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Runs inside the transaction opened above, on the same database, before the second pass
        // reads the filled lists.
        loadAnswers(_mapCollectionAnswers);
        final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final QuestionWithAnswers _item;
          final Question _tmpQuestion;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final String _tmpQuestion1;
            _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpUsed;
            _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
            _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
          }  else  {
            _tmpQuestion = null;
          }
          ArrayList<Answer> _tmpAnswersCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
          }
          if (_tmpAnswersCollection == null) {
            _tmpAnswersCollection = new ArrayList<Answer>();
          }
          _item = new QuestionWithAnswers();
          _item.question = _tmpQuestion;
          _item.answers = _tmpAnswersCollection;
          _result.add(_item);
        }
        // Reached only if both passes succeed. Otherwise endTransaction rolls back the read, and
        // the exception goes straight to the caller.
        database.setTransactionSuccessful();
        // The finally blocks run before the caller receives the list, so by then the cursor is
        // closed, the statement released and the transaction ended.
        return _result;
      } finally {
        _cursor.close();
        // No callable holds the statement here, so release() runs right after the cursor closes,
        // even when reading a row fails.
        statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns all history rows with their answers, once per subscription.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
    // This uses the same SQL as the LiveData history query but is returned through
    // RxRoom.createSingle, with no table list.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
    // No table list is given, so unlike the history LiveData nothing reruns this after later
    // changes. Only a new subscription reads history and answers again.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // History _id values are the keys here, so each history row receives the answers whose
            // q_id equals its _id.
            loadAnswers(_mapCollectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // As elsewhere, success is marked only after every row has become an item, so a
            // partial list is never returned.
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
   * Returns the wrongquestions rows of one theme with their answers.
   */
  @Override
  public Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(final int themeID) {
    // This is wrongquestions filtered by theme. Its rows map to Question through the same five
    // column names as questions.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions WHERE t_id == ?", 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, themeID);
    // themeID is bound before the Single exists. A row with a null t_id never matches, since NULL
    // == themeID is never true in SQL.
    return RxRoom.createSingle(new Callable<List<QuestionWithAnswers>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<QuestionWithAnswers> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final LongSparseArray<ArrayList<Answer>> _mapCollectionAnswers = new LongSparseArray<ArrayList<Answer>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Answer> _tmpCollection = _mapCollectionAnswers.get(_tmpKey, null);
                if (_tmpCollection == null) {
                  _tmpCollection = new ArrayList<Answer>();
                  _mapCollectionAnswers.put(_tmpKey, _tmpCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Keys from wrongquestions go into the same q_id lookup as keys from the other tables.
            loadAnswers(_mapCollectionAnswers);
            final List<QuestionWithAnswers> _result = new ArrayList<QuestionWithAnswers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final QuestionWithAnswers _item;
              final Question _tmpQuestion;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfThemeId) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUsed))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpThemeId;
                _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
                final String _tmpQuestion1;
                _tmpQuestion1 = _cursor.getString(_cursorIndexOfQuestion);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final int _tmpUsed;
                _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
                _tmpQuestion = new Question(_tmpId,_tmpThemeId,_tmpQuestion1,_tmpDescription,_tmpUsed);
              }  else  {
                _tmpQuestion = null;
              }
              ArrayList<Answer> _tmpAnswersCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAnswersCollection = _mapCollectionAnswers.get(_tmpKey_1, null);
              }
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<Answer>();
              }
              _item = new QuestionWithAnswers();
              _item.question = _tmpQuestion;
              _item.answers = _tmpAnswersCollection;
              _result.add(_item);
            }
            // Reached only after both passes; a failure before this rolls back the read and errors
            // the Single.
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
   * Fills the lists held in _map with answers whose q_id is one of the map's keys. It returns
   * nothing: callers read the answers through the same list objects they put in the map, so every
   * value must be a non-null list and each key a row _id.
   */
  private void loadAnswers(final LongSparseArray<ArrayList<Answer>> _map) {
    // An empty map, for example from a query that matched no rows, runs no answers query at all.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys
    if (_map.size() > 999) {
      // Each key becomes one bound ? parameter, and 999 matches SQLite's long-standing default cap
      // on host parameters per statement. For 2500 keys the loop flushes after 999 and 1998
      // entries, and the last 502 go out after the loop.
      LongSparseArray<ArrayList<Answer>> _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(999);
      // _tmpIndex counts entries in the current batch, and _mapIndex walks the whole map.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The values are the caller's own list objects, so each batch fills the same lists the
        // caller later reads.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Every nested call gets at most 999 entries, so it skips this branch and the recursion
        // goes only one level deep.
        if (_tmpIndex == 999) {
          loadAnswers(_tmpInnerMap);
          // A new map starts the next batch. The flushed map is not reused, so the next batch
          // starts with no keys.
          _tmpInnerMap = new LongSparseArray<ArrayList<Answer>>(999);
          _tmpIndex = 0;
        }
      }
      // This catches the remainder. When the count is an exact multiple of 999, the counter is
      // already zero here and no empty batch is sent.
      if (_tmpIndex > 0) {
        loadAnswers(_tmpInnerMap);
      }
      // Returning here keeps the full key set from ever reaching the single-statement path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
    final int _inputSize = _map.size();
    // Writes one ? per key, separated by commas, so five keys give IN (?,?,?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per placeholder. Three keys give "IN (?,?,?)" and an argument count of
    // 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, so the key at loop position i goes to parameter i + 1.
    int _argIndex = 1;
    // LongSparseArray keeps its keys in ascending order, so parameters are bound smallest key
    // first. The SQL has no ORDER BY, so this says nothing about the order in which answers come
    // back.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs inside whatever transaction the calling method opened; loadAnswers opens none of its
    // own.
    final Cursor _cursor = DBUtil.query(database, _stmt, false);
    try {
      // When the result has no q_id column, nothing can be matched. The method returns and every
      // list keeps what it already held.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "q_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These four columns are required. A missing one throws here, and the finally still closes
      // the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfTruth = CursorUtil.getColumnIndexOrThrow(_cursor, "truth");
      while(_cursor.moveToNext()) {
        // Answers with a null q_id, or whose q_id is not among the requested keys, are dropped
        // rather than given a list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The placeholders hold exactly this batch's keys, so a returned q_id normally finds its
          // list. The null check skips any row that does not.
          final ArrayList<Answer> _tmpRelation = _map.get(_tmpKey, null);
          if (_tmpRelation != null) {
            final Answer _item_1;
            final int _tmpId;
            // Each answer is built from four columns. A null answer text stays null, and a null
            // truth reads as 0 through getInt.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final int _tmpTruth;
            _tmpTruth = _cursor.getInt(_cursorIndexOfTruth);
            _item_1 = new Answer(_tmpId,_tmpQuestionId,_tmpAnswer,_tmpTruth);
            // Answers are appended to lists already held in the map and nothing is written back.
            // Callers see them only through those same list objects.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // This also runs after the early return on a missing q_id column, so the cursor is closed on
      // every path once the query has returned.
      _cursor.close();
    }
  }
}
