/*
 * Builds lists of QuestionWithAnswers from the `questions`, `wrongquestions` or `history` tables,
 * each row paired with the `answers` rows whose q_id equals its _id. Every method follows the same
 * path inside one transaction: run the row query, collect the distinct non-NULL _id values as keys
 * of empty lists, rewind the cursor, let fillAnswers fill those lists with one IN query (split
 * into calls of at most 999 ids), then walk the rows again to build one item per row. Single
 * methods defer this to subscription, LiveData methods rerun it when their tables change, and
 * getWithAnswersByThemeSync runs it on the calling thread.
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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads question-shaped rows and attaches to each one the `answers` rows whose q_id equals the
 * row's _id. Each method runs its main query, then fillAnswers looks up all answers in one more
 * query, batched above 999 ids.
 */
public final class FreeQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
   /**
    * Every query, cursor and transaction in this class goes through this one database, including
    * the nested answer lookups in fillAnswers.
    */
   final RoomDatabase database;

   public FreeQuestionWithAnswersDao_Impl(RoomDatabase database) {
      this.database = database;
   }

   /**
    * Adds each matching `answers` row to the list stored under its q_id in answersByQuestion. Only
    * lists already present are filled; nothing new is added to the map.
    */
   private void fillAnswers(LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion) {
      // This is also where an empty batch would stop; returning early means no IN list with zero
      // placeholders is ever built.
      if(answersByQuestion.isEmpty()) {
         return;
      }
      // Keys are bound as query parameters, so large maps are processed in batches of 999.
      if(answersByQuestion.size() > 999) {
         // Batches are filled and sent one after another. A new batch starts after each send, so
         // no entry is sent twice.
         LongSparseArray<ArrayList<RoomEntities.Answer>> batch = new LongSparseArray<>(999);
         // size is read once; the loop only reads from answersByQuestion and never changes it,
         // since only the batch maps are written.
         int size = answersByQuestion.size();
         int index = 0;
         int batchSize = 0;

         while(index < size) {
            // keyAt and valueAt walk the map in index order, so each batch holds consecutive keys
            // and the very same list objects; answers added through a batch land in the caller's
            // lists.
            batch.put(answersByQuestion.keyAt(index), answersByQuestion.valueAt(index));
            ++index;
            ++batchSize;
            // Each batch is capped at 999 entries, so the recursive call never re-enters this
            // branch. For example, 2500 entries give calls of 999, 999 and 502.
            if(batchSize == 999) {
               this.fillAnswers(batch);
               // A new map replaces the sent one; the lists in the sent batch were already filled
               // by the recursive call before it returned.
               batch = new LongSparseArray<>(999);
               batchSize = 0;
            }
         }

         // Leftover entries after the last full batch still need their own call; if size is an
         // exact multiple of 999, batchSize is 0 here and no empty batch is sent.
         if(batchSize > 0) {
            this.fillAnswers(batch);
         }
         return;
      }

      StringBuilder builder = StringUtil.newStringBuilder();
      // The column order here must match the reads below, by name, of _id, q_id, answer and truth.
      builder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
      int count = answersByQuestion.size();
      // Adds count comma-separated question marks; with 3 keys the text ends in IN (?,?,?).
      StringUtil.appendPlaceholders(builder, count);
      builder.append(")");
      // The argument count must equal the number of placeholders appended just above, one per key.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), count + 0);
      // Query arguments are numbered from 1, so the first key goes to argument 1.
      int argIndex = 1;

      for(int i = 0; i < answersByQuestion.size(); ++i) {
         // Arguments follow map index order, the same walk used to count the placeholders, so
         // argument i holds the i-th key.
         query.bindLong(argIndex, answersByQuestion.keyAt(i));
         ++argIndex;
      }

      // This cursor is read in one forward pass, unlike the question cursors in the methods below,
      // which are read twice.
      Cursor cursor = DBUtil.query(this.database, query, false);

      try {
         // The non-throwing lookup is used here so that a missing q_id column is handled by the
         // check below instead of raising an exception.
         int questionIdColumn = CursorUtil.getColumnIndex(cursor, "q_id");
         // A -1 here ends the method without adding any answer. The finally block still closes the
         // cursor.
         if(questionIdColumn == -1) {
            return;
         }

         // The other columns use the throwing lookup; q_id is looked up a second time, and both
         // indexes refer to the same column.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
         int questionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "q_id");
         int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
         int truthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truth");

         // moveToNext starts before the first row, so every answer row is visited once; an empty
         // result skips the loop and leaves all lists empty.
         while(cursor.moveToNext()) {
            // Answer rows with a NULL q_id can't be matched to a question and are skipped.
            if(!cursor.isNull(questionIdColumn)) {
               // The row's q_id picks the list; since map keys are distinct, each answer row is
               // added to at most one list.
               ArrayList<RoomEntities.Answer> answers = answersByQuestion.get(cursor.getLong(questionIdColumn), null);
               // An answer whose q_id isn't among the requested keys finds no list and is dropped.
               if(answers != null) {
                  // Answers keep the cursor's row order within each list; the query has no ORDER
                  // BY, so that order is whatever the database returns.
                  answers.add(new RoomEntities.Answer(cursor.getInt(idIndex), cursor.getInt(questionIdIndex), cursor.getString(answerIndex), cursor.getInt(truthIndex)));
               }
            }
         }
      } finally {
         cursor.close();
      }
   }

   /**
    * Lists rows of `questions` whose used is not 1, each with its answers. A row whose used is
    * NULL also fails the != test in SQL and is left out.
    */
   @Override
   public final Single<List<QuestionWithAnswers>> getAllWithAnswers() {
      // The statement has no placeholders, so nothing is bound.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE used != 1", 0);
      // createSingle defers the Callable until subscription and emits its list; each subscriber
      // reruns the whole read, both queries included.
      return RxRoom.createSingle(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               // Both cursor passes run between the database calls before and after this block.
               // The answer lookup happens between them too, so questions and answers are read
               // under the same bracket.
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  // Throwing lookups: a result lacking any of these five columns makes the Single
                  // fail with an exception instead of emitting items.
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  // Filled in the first pass with one empty list per distinct non-NULL _id.
                  // fillAnswers can only add to lists that already exist.
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  // First pass: with rows whose _id values are 5, 5 and 7, the map ends with keys
                  // 5 and 7, each holding an empty list.
                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        // The key is read as a long here and again as a long in the second pass,
                        // so both passes look up the same key for a row.
                        long questionId = cursor.getLong(idIndex);
                        // When an id repeats, the null check keeps the list made for its first
                        // row. Rows with the same id then share one answers list.
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  // The first pass leaves the cursor after its last row; rewinding to -1 makes the
                  // next moveToNext land on row 0, so without it the second loop would build an
                  // empty result.
                  cursor.moveToPosition(-1);
                  // Must run after the first pass and before the second, since the second pass
                  // reads the lists this fills; it opens its own cursor, so the rewound one stays
                  // where it is.
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  // The capacity is the row count, since each row adds exactly one item, even rows
                  // with a NULL id.
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     // The question is null only when all five columns are NULL. The row still
                     // yields an item, with a null question and an empty answers list.
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        // A Question is built whenever at least one of the five columns is
                        // non-NULL, so a row with only some NULL columns still gets one.
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        // Returns the list fillAnswers filled for this id; after the first pass
                        // every non-NULL id has a key, so the null fallback below only serves rows
                        // with a NULL id.
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     // Every item gets a non-null list. A question with no answers, or with a NULL
                     // id, gets a new empty one.
                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     // One item per cursor row in cursor order, so the output order follows the
                     // SELECT's row order, which has no ORDER BY.
                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  // This line runs only if both cursor passes and the answer lookup finish without
                  // throwing. The call in the outer finally runs on every path, including
                  // failures.
                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  // This finally is nested inside the transaction's try, so the cursor is always
                  // closed before endTransaction runs.
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            // Reached only when both finally blocks ran without an exception pending, so result
            // has been assigned by this point.
            return result;
         }

         @Override
         public final Object call() {
            // Each call builds a new result list, new items and new answer lists, so separate
            // subscribers never share the objects they receive.
            return this.queryWithAnswers();
         }

         // The query is bound once, outside the callable, and released only here. Every call()
         // reuses the same statement and arguments, so it must not be released after a single run.
         @Override
         protected final void finalize() {
            query.release();
         }
      });
   }

   /**
    * Rows of `questions` with _id at least startId and t_id equal to topicId; with startId 10 and
    * topicId 2 the query matches _id 10, 11 and upward within topic 2. Both values are bound once
    * here, so every subscription rereads the same range.
    */
   @Override
   public final Single<List<QuestionWithAnswers>> getWithAnswersRange(int topicId, int startId) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE _id >= ? AND t_id == ?", 2);
      // Argument 1 is the _id lower bound and argument 2 the topic, following the order of the
      // question marks in the WHERE clause, not the order of the method's parameters.
      query.bindLong(1, startId);
      query.bindLong(2, topicId);
      return RxRoom.createSingle(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               // Each run of the Callable opens a new cursor on the already bound statement, with
               // the same two values every time.
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  // Same two-pass build as getAllWithAnswers: this first pass only collects ids
                  // for fillAnswers and builds no items.
                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  // Marks the transaction successful so endTransaction commits; nothing in it
                  // writes, so this only decides how the transaction ends.
                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            // A range with no rows yields an empty list rather than an error, since nothing in the
            // method checks the row count.
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.release();
         }
      });
   }

   /**
    * LiveData form of the topic query: Room's invalidation tracker reruns the Callable when
    * `answers` or `questions` changes while the LiveData is observed, delivering a fresh list each
    * time.
    */
   @Override
   public final LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int topicId) {
      // No used filter: every row of the topic is listed, whatever its used value.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
      query.bindLong(1, topicId);
      // The query is built and bound once, before the callable exists, so each run uses the same
      // topicId.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"answers", "questions"}, true, new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            // Each rerun returns a new list, which the LiveData hands to its observers in place of
            // the previous one.
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            // Released only when the Callable is finalized, so every rerun by the LiveData can
            // keep using the bound statement until then.
            query.release();
         }
      });
   }

   /**
    * Reads every row of `wrongquestions`, with no WHERE clause, and attaches answers by the row's
    * _id; the used column is read into each Question but not filtered on.
    */
   @Override
   public final Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions", 0);
      // Nothing is bound, so every subscription reads the whole table as it stands at that moment.
      return RxRoom.createSingle(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  // The keys are `wrongquestions` _id values, so an answer is attached when its
                  // q_id equals one of those ids.
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            // A table with no rows gives an empty map, so fillAnswers returns at once without a
            // second query, and the result is an empty list.
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.release();
         }
      });
   }

   /**
    * Same SQL as getLiveWithAnswersByTheme but as a one-shot Single; used is not filtered, so rows
    * with used set to 1 are returned as well.
    */
   @Override
   public final Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int topicId) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
      // topicId is bound once when the Single is created; later subscriptions still use this
      // value.
      query.bindLong(1, topicId);
      return RxRoom.createSingle(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  // Only ids from this topic's rows are in the map, so fillAnswers asks for the
                  // answers of those questions alone.
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.release();
         }
      });
   }

   /**
    * Observable list of every `history` row with its answers; the tracker watches `answers` and
    * `history`, so a row inserted through FreeHistoryDao_Impl.create leads to a rerun.
    */
   @Override
   public final LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
      // With no arguments bound, every rerun reads the whole table again rather than only the rows
      // that changed.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"answers", "history"}, true, new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  // With many `history` rows this is where batching applies: 1200 distinct ids
                  // give one call here that splits into batches of 999 and 201.
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.release();
         }
      });
   }

   /**
    * Synchronous topic query: the same two-pass build runs on the caller's thread and returns the
    * list directly, so the call blocks until the database work is done.
    */
   @Override
   public final List<QuestionWithAnswers> getWithAnswersByThemeSync(int topicId) {
      // Acquired per call and released in the inner finally, unlike the deferred methods, which
      // keep theirs until their Callable is finalized.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
      query.bindLong(1, topicId);
      // This call comes before the one on the next line. Both precede opening the cursor, and
      // their order is kept as written.
      this.database.assertNotSuspendingTransaction();
      // The transaction is begun on the calling thread and ended there too, in the outer finally.
      this.database.beginTransaction();
      List<QuestionWithAnswers> result;
      try {
         Cursor cursor = DBUtil.query(this.database, query, true);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
            LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

            while(cursor.moveToNext()) {
               if(!cursor.isNull(idIndex)) {
                  long questionId = cursor.getLong(idIndex);
                  if(answersByQuestion.get(questionId, null) == null) {
                     answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                  }
               }
            }

            cursor.moveToPosition(-1);
            // Also runs on the caller's thread, so the nested answer query sits inside the
            // transaction begun above.
            this.fillAnswers(answersByQuestion);
            result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               RoomEntities.Question question;
               if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                  question = null;
               } else {
                  question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
               }

               ArrayList<RoomEntities.Answer> answers;
               if(!cursor.isNull(idIndex)) {
                  answers = answersByQuestion.get(cursor.getLong(idIndex), null);
               } else {
                  answers = null;
               }

               if(answers == null) {
                  answers = new ArrayList<>();
               }

               QuestionWithAnswers item = new QuestionWithAnswers();
               item.question = question;
               item.answers = answers;
               result.add(item);
            }

            this.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            // The statement is released right after the cursor is closed, since nothing reuses it
            // once this method returns.
            query.release();
         }
      } finally {
         // Runs after the cursor is closed and the query released, so ending the transaction is
         // the last cleanup step.
         this.database.endTransaction();
      }
      // The caller receives the list itself; an exception from any step propagates out of this
      // method after the finally blocks have run.
      return result;
   }

   /**
    * Runs the same SELECT on `history` as getLiveAllWithAnswers, but once per subscription instead
    * of as LiveData; later changes are not pushed to the subscriber.
    */
   @Override
   public final Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
      return RxRoom.createSingle(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            // Rows whose five columns are all NULL still give items with a null question, so users
            // of this list must allow item.question to be null.
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.release();
         }
      });
   }

   /**
    * Rows of `wrongquestions` for one topic; with topicId 3 the query is bound as t_id == 3 and
    * returns only that topic's rows, each with its answers.
    */
   @Override
   public final Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int topicId) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions WHERE t_id == ?", 1);
      // The single placeholder takes topicId; the argument count of 1 given to acquire must match
      // it.
      query.bindLong(1, topicId);
      return RxRoom.createSingle(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            FreeQuestionWithAnswersDao_Impl.this.database.beginTransaction();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = DBUtil.query(FreeQuestionWithAnswersDao_Impl.this.database, query, true);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                  int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                  int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                  int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                  int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                  LongSparseArray<ArrayList<RoomEntities.Answer>> answersByQuestion = new LongSparseArray<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.get(questionId, null) == null) {
                           answersByQuestion.put(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  // Ids come only from this topic's `wrongquestions` rows, so answer lists are
                  // built for those ids alone.
                  FreeQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                  result = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     RoomEntities.Question question;
                     if(cursor.isNull(idIndex) && cursor.isNull(topicIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                     } else {
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  FreeQuestionWithAnswersDao_Impl.this.database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               FreeQuestionWithAnswersDao_Impl.this.database.endTransaction();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            // Releasing hands the statement back to Room, so the query object must not be bound or
            // read after this point.
            query.release();
         }
      });
   }
}
