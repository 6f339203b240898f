/*
 * Builds lists of QuestionWithAnswers from the questions, wrongquestions and history tables,
 * pairing each row with the answers rows whose q_id equals its _id. The public methods differ only
 * in their SQL and in how the result is delivered: a LiveData that the invalidation tracker
 * recomputes when listed tables change, an RxJava Single from RxRoom, or a plain return on the
 * calling thread. Every read runs inside one transaction on the shared db. It walks the question
 * cursor twice and calls fillAnswers between the passes, so the answer lists are complete before
 * any result is built. The key map is local to each read, so concurrent reads share nothing but
 * db.
 */
package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixmera.prosecutorstest.room.RoomEntities.Answer;
import com.ixmera.prosecutorstest.room.RoomEntities.Question;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements QuestionWithAnswersDao. Every list-returning method uses the same steps: read the
 * question rows, collect their distinct ids, load the answers for those ids with fillAnswers, then
 * pair each row with its answer list.
 */
public final class NewTestQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
    /**
     * Final and assigned once in the constructor. The anonymous Callables reach it through
     * NewTestQuestionWithAnswersDao_Impl.this, so every query here goes through this one database.
     */
    final androidx.room.RoomDatabase db;

    /**
     * db is used for every query and for the beginTransaction/setTransactionSuccessful/
     * endTransaction calls around each read.
     */
    public NewTestQuestionWithAnswersDao_Impl(androidx.room.RoomDatabase database) {
        // The argument is stored without a null check. A null database fails with a
        // NullPointerException only when a method first uses db, and for the Single methods that
        // happens at subscription rather than here.
        this.db = database;
    }

    /**
     * Adds answer rows to the lists already stored in answersByQuestion, keyed by question id.
     * Only ids present as keys get answers, and new keys are never added.
     */
    private void fillAnswers(androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion) {
        // An empty map arrives here when the question query returned no rows or only NULL ids.
        // Returning early avoids sending "IN ()" with no placeholders.
        if (answersByQuestion.isEmpty()) {
            return;
        }
        // Keys are fetched in chunks of at most 999
        if (answersByQuestion.size() > 999) {
            // chunk holds the same ArrayList objects as answersByQuestion. Answers added while a
            // chunk is filled therefore appear in the caller's map without any copy back.
            androidx.collection.LongSparseArray<ArrayList<Answer>> chunk = new androidx.collection.LongSparseArray<>(999);
            int size = answersByQuestion.size();
            int chunkSize = 0;
            // Worked example: 2,500 keys give two full chunks of 999, flushed inside the loop, and
            // a tail of 502 sent after it.
            for (int i = 0; i < size; i++) {
                // LongSparseArray keeps its keys sorted, so each chunk takes a run of consecutive
                // ascending ids. Each key lands in exactly one chunk because i visits every index
                // once.
                chunk.put(answersByQuestion.keyAt(i), answersByQuestion.valueAt(i));
                if (++chunkSize == 999) {
                    // Each recursive call gets at most 999 keys, so it takes the single-query path
                    // below and the recursion never goes deeper than one level.
                    fillAnswers(chunk);
                    // A new map starts the next batch instead of the flushed one being reused. The
                    // lists inside the old map are already filled and are still referenced from
                    // answersByQuestion.
                    chunk = new androidx.collection.LongSparseArray<>(999);
                    chunkSize = 0;
                }
            }
            // Skips a call with an empty chunk when the key count is an exact multiple of 999, for
            // example 1,998.
            if (chunkSize > 0) {
                fillAnswers(chunk);
            }
            // The chunks have already covered every key. Falling through would build one IN list
            // with all of them and undo the split.
            return;
        }
        // Only maps of 1 to 999 keys reach this point, either from a direct call or from one of
        // the chunk calls above.
        StringBuilder sb = androidx.room.util.StringUtil.newStringBuilder();
        // One IN query per call keeps SQLite host parameters within the common limit of 999. That
        // limit is why 999 is used above.
        sb.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
        // count sets both the number of placeholders and the argument count passed to acquire, so
        // the two always agree.
        int count = answersByQuestion.size();
        // Appends count question marks separated by commas, so three keys make the SQL end with
        // "IN (?,?,?)".
        androidx.room.util.StringUtil.appendPlaceholders(sb, count);
        sb.append(")");
        // The second argument must equal the number of ? placeholders, which here is one per key.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sb.toString(), count + 0);
        // SQLite bind indices start at 1, not 0.
        int argIndex = 1;
        for (int i = 0; i < answersByQuestion.size(); i++) {
            // Keys are bound in loop index order, so placeholder n holds the key at index n - 1.
            query.bindLong(argIndex, answersByQuestion.keyAt(i));
            argIndex++;
        }
        // When called from the read methods, this answer query runs inside their already open
        // transaction on the same db.
        Cursor cursor = DBUtil.query(this.db, query, false);
        try {
            // getColumnIndex returns -1 instead of throwing. It is the only lookup here that
            // tolerates a missing column; the getColumnIndexOrThrow calls that follow do not.
            int questionIdColumn = CursorUtil.getColumnIndex(cursor, "q_id");
            // If the result has no q_id column, the lists stay empty. The finally block still
            // closes the cursor.
            if (questionIdColumn == -1) {
                return;
            }
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            // Looks up the same q_id column as questionIdColumn, this time with the throwing
            // variant, so both indices point at one column.
            int questionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "q_id");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int truthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truth");
            while (cursor.moveToNext()) {
                // Answer rows with a NULL q_id cannot be matched to a question and are skipped.
                if (!cursor.isNull(questionIdColumn)) {
                    // q_id is read as a long to match the long keys bound above. The NULL check
                    // has already run, so this getLong never sees a NULL.
                    ArrayList<Answer> answers = answersByQuestion.get(cursor.getLong(questionIdColumn), null);
                    // A q_id that is not a key in the map is dropped rather than added.
                    if (answers != null) {
                        // The lookup used the long q_id, but the Answer receives _id and q_id
                        // through getInt, so it holds int values.
                        Answer answer = new Answer(cursor.getInt(idIndex), cursor.getInt(questionIdIndex), cursor.getString(answerIndex), cursor.getInt(truthIndex));
                        // Several answers with the same q_id are appended in cursor order. No
                        // ORDER BY is given, so that order is not guaranteed.
                        answers.add(answer);
                    }
                }
            }
        } finally {
            // Runs on every exit path: the normal end, the early return for a missing q_id column,
            // or an exception from getColumnIndexOrThrow.
            cursor.close();
        }
    }

    /**
     * Returns a LiveData of every questions row whose t_id equals testId, each paired with its
     * answers. It is recomputed whenever the answers or questions table changes.
     */
    @Override
    public LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int testId) {
        // The second argument matches the single ? placeholder bound below.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
        // testId is widened from int to long. The binding happens once here and is reused by every
        // recomputation.
        query.bindLong(1, testId);
        // The table names passed are the two tables this read touches: questions directly and
        // answers through fillAnswers.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"answers", "questions"}, true, new Callable<List<QuestionWithAnswers>>() {
            // query is reused on every call(), so it is kept for the life of the Callable. Its
            // release() runs only here, never after a single call.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<QuestionWithAnswers> call() {
                // Opening the transaction before the question query gives that read and the later
                // fillAnswers reads one consistent view of the database.
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                // result is assigned only after the second pass. If anything throws, control
                // leaves through the finally blocks before the return, so result is never read
                // unassigned.
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        // Columns are found by name, so the column order from SELECT * does not
                        // matter. A missing column makes getColumnIndexOrThrow throw, and the
                        // transaction then ends without being marked successful.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        // A new map is built on each call, so every recomputation starts with
                        // empty lists and no answers carry over from an earlier run.
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // A row with a NULL _id adds no key. It still produces a result in the
                            // second pass, with an empty answer list.
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                // Duplicate ids keep their first list, so every row with that id
                                // refers to the same entry.
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        // The first pass left the cursor after the last row. Rewinding to -1 lets
                        // the next moveToNext land on row 0; without it the second loop would add
                        // nothing.
                        cursor.moveToPosition(-1);
                        // Answers must be loaded before the second pass, because each result takes
                        // its list straight from answersByQuestion.
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        // Sized to the row count because the second pass adds exactly one result
                        // per row, including rows whose _id or whole question is NULL.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            // question is null only when all five columns are NULL. A single
                            // non-null column still builds a Question.
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                // Built from _id and t_id read as int, question and description
                                // read as strings, and used read as int, in that argument order.
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                // For duplicate ids this returns the same ArrayList object each
                                // time. Two results with one _id share their answer list rather
                                // than copies of it, so a change made through one shows in the
                                // other.
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            // Every result gets a non-null answers list. It is empty when the id
                            // is NULL or no answers matched.
                            if (answers == null) {
                                // Each such row gets its own new list, so empty lists are never
                                // shared between results.
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            // Results keep cursor order, which is whatever order SQLite returned,
                            // because the query has no ORDER BY.
                            result.add(questionWithAnswers);
                        }
                        // This is reached only after every row has been converted without
                        // throwing. The finally blocks run on both paths, closing the cursor
                        // before db.endTransaction().
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Ends the transaction on every path. If an exception skipped
                    // setTransactionSuccessful, the transaction is rolled back and the exception
                    // continues out of call().
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                // A new list is returned on each call, so each LiveData emission is a different
                // object.
                return result;
            }
        });
    }

    /**
     * Returns a Single with every questions row whose used is not 1, each with its answers. The
     * read runs when the Single is subscribed, not when this method returns.
     */
    @Override
    public Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        // SQL "!=" yields NULL for a NULL used value, so rows whose used is NULL are excluded as
        // well as rows with used = 1.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE used != 1", 0);
        // Same steps as observeQuestionsByTest; only the query differs.
        return androidx.room.RxRoom.createSingle(new Callable() {
            // The query and its empty binding live as long as this Callable, so every subscription
            // reuses the same query object.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Object call() {
                // The Callable is raw, so call() returns Object and the Single goes back with an
                // unchecked conversion to the declared type. The list is typed in load().
                return load();
            }

            private List<QuestionWithAnswers> load() {
                // Each subscription opens its own transaction on db and ends it before the list is
                // emitted.
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    // Nothing is bound, because the SQL has no placeholders and acquire was given
                    // 0 arguments.
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        // The five indices are computed once per call and used in both passes over
                        // the cursor.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                // The get-then-put pair inserts a key only on its first
                                // appearance, so the map never holds more keys than distinct
                                // non-null ids.
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        // The rewind must come before the second loop whether or not fillAnswers
                        // finds any answers.
                        cursor.moveToPosition(-1);
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                // With the used != 1 filter, every row that reaches this point has
                                // a non-null used value, yet the five-column NULL check still
                                // runs.
                                question = null;
                            } else {
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                // Rows whose id matched no answers end up here, as well as rows
                                // with a NULL _id.
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        // Marked successful only after the last result is added. An exception
                        // inside the second loop leaves it unmarked.
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                // After both finally blocks have run, the list goes back through call() to RxRoom,
                // which emits it.
                return result;
            }
        });
    }

    /**
     * Returns a Single of the questions rows in test testId whose _id is at least startId, each
     * with its answers.
     */
    @Override
    public Single<List<QuestionWithAnswers>> getWithAnswersRange(int testId, int startId) {
        // _id >= startId is inclusive. No ORDER BY is given, so row order is whatever SQLite
        // returns.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE _id >= ? AND t_id == ?", 2);
        // Bind order follows placeholder order: index 1 is the _id bound and index 2 is t_id.
        query.bindLong(1, startId);
        // Example: startId 40 and testId 2 give "_id >= 40 AND t_id == 2", so a row with _id 40 in
        // test 2 is included and one with _id 39 is not.
        query.bindLong(2, testId);
        // Both bindings are set before createSingle, so every subscription reads with the same
        // startId and testId.
        return androidx.room.RxRoom.createSingle(new Callable() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    // Runs the bound range query. Its cursor supplies both the keys and the
                    // results.
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // The range filter already applies to _id, so every key collected here
                            // is at least startId.
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Only ids inside the range are sent, so answers for lower ids are never
                        // read.
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            // Keeps the rule that no result has a null answers field, even for
                            // rows in the range with no answers.
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        // Reaching here means every row in the range was converted without
                        // throwing.
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                // Returned after the transaction has ended. RxRoom delivers it to the subscriber.
                return result;
            }
        });
    }

    /**
     * Returns a Single of every wrongquestions row with no filter, each paired with the answers
     * whose q_id equals that row's _id.
     */
    @Override
    public Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        // The five columns read below (_id, t_id, question, description, used) must also exist in
        // wrongquestions, because the same mapping is applied.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions", 0);
        // No table list is passed, so the Single emits once per subscription and does not react to
        // later writes.
        return androidx.room.RxRoom.createSingle(new Callable() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // Keys come from the _id values of wrongquestions rows, and they are
                            // matched against answers.q_id exactly as questions ids are.
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // One call fetches answers for all wrongquestions ids, in chunks when
                        // there are more than 999 of them.
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                // These rows are built as Question objects, the same type used for
                                // rows from the questions table.
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            // One result per wrongquestions row, in cursor order.
                            result.add(questionWithAnswers);
                        }
                        // Marked only on the path where the whole loop finished.
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Runs even if fillAnswers threw, so the transaction is never left open.
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                return result;
            }
        });
    }

    /**
     * Returns a Single of the questions rows whose t_id equals testId. The SQL has no condition on
     * used.
     */
    @Override
    public Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int testId) {
        // Same filter as observeQuestionsByTest, but the result is produced once through the
        // Callable instead of through db.getInvalidationTracker().
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
        // Bound once, so a later subscription still reads with this testId.
        query.bindLong(1, testId);
        return androidx.room.RxRoom.createSingle(new Callable() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    // The cursor yields only rows of the bound test, so fillAnswers receives only
                    // their ids.
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                // Two rows with the same _id in this test share one list, as in
                                // the other methods.
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Must run after the rewind and before the second loop, because each
                        // result takes its list straight from the map.
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                // The used value is copied into the Question as read; this query
                                // does not filter on it.
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            // An empty list is substituted so callers never get null answers.
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        // Commits nothing but marks the read-only transaction as finished
                        // normally.
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Balances the beginTransaction that opened this load.
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                return result;
            }
        });
    }

    /**
     * Returns a LiveData of every history row paired with its answers, recomputed whenever the
     * answers or history table changes.
     */
    @Override
    public LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        // history is mapped with the same five question columns and paired with answers by its
        // _id.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        // Lists "history" instead of "questions" because that is the table this query reads.
        // "answers" is listed because fillAnswers reads it.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"answers", "history"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<QuestionWithAnswers> call() {
                // Each recomputation runs its own transaction, so a result never mixes history
                // rows from one state with answers from another.
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // Keys are history _id values, and they are looked up in answers.q_id.
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Answers are loaded once per recomputation, for all history ids at once.
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                // Answers are retrieved by the history row's _id, so rows that
                                // share an _id share one list.
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        // Reached only after every history row has been turned into a result.
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Ends the transaction before the LiveData receives the list.
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                // Each emission is a new list built from the current history rows.
                return result;
            }
        });
    }

    /**
     * Runs on the calling thread and returns the finished list. Unlike the Callable-based methods,
     * query is used once here.
     */
    @Override
    public List<QuestionWithAnswers> getWithAnswersByThemeSync(int testId) {
        // Not final because no inner class captures it. It is released in the inner finally block.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
        // Bound right after acquire, before any transaction starts.
        query.bindLong(1, testId);
        // db.assertNotSuspendingTransaction() is called before db.beginTransaction(); the other
        // methods call only db.beginTransaction() inside their Callable.
        this.db.assertNotSuspendingTransaction();
        // Called before the try, so the outer finally calls endTransaction only after
        // beginTransaction has succeeded.
        this.db.beginTransaction();
        try {
            // If this throws, the outer finally still ends the transaction.
            Cursor cursor = DBUtil.query(this.db, query, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                // Declared outside the loop and overwritten on every row. Each if has a branch
                // that assigns it, so no value from a previous row carries over.
                Question question;
                ArrayList<Answer> answers;
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if (answersByQuestion.get(questionId, null) == null) {
                            answersByQuestion.put(questionId, new ArrayList<Answer>());
                        }
                    }
                }
                cursor.moveToPosition(-1);
                // Called unqualified because this code runs directly in the DAO, not inside a
                // Callable.
                fillAnswers(answersByQuestion);
                List<QuestionWithAnswers> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                            && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                    } else {
                        // Same mapping as in the Callable methods, so rows read here and rows read
                        // through a Single are built identically.
                        question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                    }
                    if (cursor.isNull(idIndex)) {
                        answers = null;
                    } else {
                        // Same lookup as elsewhere. The list comes straight from the map, so
                        // duplicate ids share it.
                        answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                    }
                    if (answers == null) {
                        answers = new ArrayList<>();
                    }
                    QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                    questionWithAnswers.question = question;
                    questionWithAnswers.answers = answers;
                    // Results follow cursor order, one per row of the bound test.
                    result.add(questionWithAnswers);
                }
                this.db.setTransactionSuccessful();
                // Returning from inside the try still runs both finally blocks: first the cursor
                // and query, then db.endTransaction().
                return result;
            } finally {
                cursor.close();
                // query serves a single read here, so its release() runs right after the cursor
                // closes instead of from finalize.
                query.release();
            }
        } finally {
            // Runs after the cursor and query are released, and also when the query or the mapping
            // throws.
            this.db.endTransaction();
        }
    }

    /**
     * Returns a Single of every history row with its answers, read once per subscription.
     */
    @Override
    public Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        // Same query as observeHistory, but without a table list passed to
        // db.getInvalidationTracker().
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        // The same history read as getLiveAllWithAnswers, but delivered as a Single without
        // tracking changes.
        return androidx.room.RxRoom.createSingle(new Callable() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    // Reads all history rows, and this cursor supplies both the keys and the
                    // results.
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // Each distinct history _id gets one empty list to be filled.
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // History ids are sent in chunks of at most 999 if there are more.
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                // History rows become Question objects with the same five columns.
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                // Answers are keyed by the history row's _id.
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        // Marks success only after the loop has completed.
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Ends the transaction on both the normal and the exception path.
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                return result;
            }
        });
    }

    /**
     * Returns a Single of the wrongquestions rows whose t_id equals testId, each with its answers.
     */
    @Override
    public Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int testId) {
        // Filters wrongquestions by t_id. The t_id column must exist there as well as the other
        // four mapped columns.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions WHERE t_id == ?", 1);
        // Example: testId 5 produces "t_id == 5", so a wrongquestions row with t_id 4 is left out
        // even if it has answers.
        query.bindLong(1, testId);
        // The binding above is fixed for the life of this Callable and reused by every
        // subscription.
        return androidx.room.RxRoom.createSingle(new Callable() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                NewTestQuestionWithAnswersDao_Impl.this.db.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    // The cursor holds only wrongquestions rows for the bound test.
                    Cursor cursor = DBUtil.query(NewTestQuestionWithAnswersDao_Impl.this.db, query, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int testIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        androidx.collection.LongSparseArray<ArrayList<Answer>> answersByQuestion = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // A NULL _id adds no key, but its row still yields a result with an
                            // empty list.
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.get(questionId, null) == null) {
                                    answersByQuestion.put(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Answers are fetched only for the ids of this test's wrongquestions rows.
                        NewTestQuestionWithAnswersDao_Impl.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                                    && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                            }
                            ArrayList<Answer> answers;
                            if (cursor.isNull(idIndex)) {
                                answers = null;
                            } else {
                                // Rows with the same _id share one list.
                                answers = answersByQuestion.get(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            // One result per filtered row, in cursor order.
                            result.add(questionWithAnswers);
                        }
                        // Set only after every filtered row has been converted.
                        NewTestQuestionWithAnswersDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Closes this load's transaction whether or not the mapping succeeded.
                    NewTestQuestionWithAnswersDao_Impl.this.db.endTransaction();
                }
                // The finished list goes back through call() for RxRoom to emit.
                return result;
            }
        });
    }
}
