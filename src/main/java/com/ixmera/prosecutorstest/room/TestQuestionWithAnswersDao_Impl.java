/*
 * Reads question-shaped rows from the questions, wrongquestions and history tables and attaches to
 * each the answers rows whose q_id equals its _id. Every read method acquires and binds one
 * SELECT, then runs the two-pass read inside a transaction, with fillAnswers filling per-id lists
 * between the passes. Single methods run that read on subscription, and LiveData methods re-run it
 * whenever a tracked table changes. getWithAnswersByThemeSync runs it directly on the caller's
 * thread. Rows sharing an _id receive the very same list object.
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
 * Data access for questions paired with their answers. Every read method follows one pattern. It
 * walks the question rows once to collect distinct _id keys, loads all answers for those keys in
 * batched IN queries, then walks the rows again to pair each question with its list.
 */
public final class TestQuestionWithAnswersDao_Impl implements QuestionWithAnswersDao {
    /**
     * All statements and cursors in this class run against this one handle, which is fixed at
     * construction.
     */
    final RoomDatabase database;

    /**
     * Stores only the handle; each method acquires its own statements.
     */
    public TestQuestionWithAnswersDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    // Loads the answers for every question id in the map; larger maps are split into chunks of 999 keys.
    private void fillAnswers(LongSparseArray<ArrayList<Answer>> map) {
        // The loop runs until the map is empty, and an empty map issues no query at all. Each pass
        // either splits the map into chunks or queries it once and returns.
        outer: while (!map.isEmpty()) {
            // Worked example: 2,500 keys go out as two chunks of 999 through recursion. The
            // leftover 502 become the new map for the next pass of the outer loop, which is small
            // enough to query directly. A chunk of exactly 999 never re-enters this branch, so the
            // recursion is only one level deep.
            if (map.size()> 999) {
                // Sized for the 999 keys a chunk holds before it is sent.
                LongSparseArray<ArrayList<Answer>> chunk = new LongSparseArray<>(999);
                // Read once. The loop below only reads map and puts into chunk, so the size of map
                // cannot change during the split.
                int mapSize = map.size();
                int index = 0;
                chunkLoop: while (true) {
                    // Trace for 1,500 keys: index 0 to 998 fill the first chunk, which is queried
                    // when chunkCount reaches 999. Index 999 to 1,499 then fill a second chunk of
                    // 501 keys, which becomes map for the next outer pass.
                    int chunkCount = 0;
                    while (index < mapSize) {
                        // keyAt and valueAt walk the map in index order, which for LongSparseArray
                        // is ascending key order, so each chunk covers a run of consecutive ids.
                        chunk.put(map.keyAt(index), map.valueAt(index));
                        index++;
                        // chunkCount restarts at zero each time continue chunkLoop begins a new
                        // chunk. index carries on from where the last chunk stopped, so no key is
                        // sent twice or skipped.
                        if (++chunkCount == 999) {
                            fillAnswers(chunk);
                            // The filled chunk was handed to the recursive call, so a fresh one
                            // collects the next 999 keys; putting into the old one would send its
                            // keys again.
                            chunk = new LongSparseArray<>(999);
                            continue chunkLoop;
                        }
                    }
                    // When mapSize is an exact multiple of 999, the last chunk ends up empty.
                    // Nothing is left to load, so the method returns instead of looping again.
                    if (chunkCount > 0) {
                        // Reassigning map only changes this local variable. Answers reach the
                        // caller solely through the list values the entries carry, so each chunk
                        // has to hold the caller's list objects rather than fresh ones.
                        map = chunk;
                        continue outer;
                    }
                    return;
                }
            }
            StringBuilder builder = StringUtil.newStringBuilder();
            // The IN list gets one bound value per key. That is why each query is capped at 999
            // keys, the long-standing SQLite default ceiling on bound parameters.
            builder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
            int mapSize = map.size();
            // Writes mapSize comma-separated placeholders. With keys 4, 7 and 9, the SQL ends IN
            // (?,?,?), and the loop below binds 4, 7 and 9 at positions 1, 2 and 3.
            StringUtil.appendPlaceholders(builder, mapSize);
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.append(")").toString(), mapSize + 0);
            // Bind positions are 1-based, so key i goes to position i + 1. The number of bound
            // values has to equal the mapSize passed to the statement above.
            int bindIndex = 1;
            // map.size() still equals mapSize here, since nothing is added between the two reads.
            for (int i = 0; i < map.size(); i++) {
                statement.bindLong(bindIndex, map.keyAt(i));
                bindIndex++;
            }
            // Runs on the calling thread, inside the transaction each caller already holds, so the
            // answers are read in the same transaction as the questions.
            Cursor cursor = DBUtil.query(database, statement, false);
            try {
                // getColumnIndex returns -1 rather than throwing when q_id is missing, unlike the
                // OrThrow lookups after it.
                int qIdIndex = CursorUtil.getColumnIndex(cursor, "q_id");
                // A result of -1 ends the load early and leaves every list in the map as it was,
                // which is empty when called from the methods below.
                if (qIdIndex == -1) return;
                // Once q_id is present, _id, answer and truth must be too. If any is missing, the
                // lookup throws and the finally still closes the cursor.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                // Looks up the same q_id column again: qIdIndex drives the null check and map
                // lookup, while qIdColumn fills Answer.qId.
                int qIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "q_id");
                int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
                int truthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truth");
                // Each answers row whose q_id is among the bound keys is visited once; a question
                // with no answers keeps its empty list.
                while (cursor.moveToNext()) {
                    // Answers with a null q_id, or whose q_id has no entry in the map, are dropped
                    // rather than added anywhere.
                    if (!cursor.isNull(qIdIndex)) {
                        // The lookup uses the full long value of q_id, matching how the callers
                        // insert their keys with getLong.
                        ArrayList<Answer> list = map.get(cursor.getLong(qIdIndex), null);
                        if (list != null) {
                            int id = cursor.getInt(idIndex);
                            int qId = cursor.getInt(qIdColumn);
                            String answer = cursor.getString(answerIndex);
                            int truth = cursor.getInt(truthIndex);
                            // Answers are appended in cursor order, and the SELECT has no ORDER
                            // BY, so their order within a list is whatever SQLite returns.
                            list.add(new Answer(id, qId, answer, truth));
                        }
                    }
                }
            } finally {
                // The cursor is closed even when a read throws partway through.
                cursor.close();
            }
            // The direct-query path always ends here; the outer loop repeats only through continue
            // outer, with the leftover keys.
            return;
        }
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        // Rows whose used column is NULL are excluded as well, since NULL != 1 is not true in SQL.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE used != 1", 0);
        // Each subscription calls query() again and reads the current tables through the one
        // statement acquired above.
        return RxRoom.createSingle(new Callable() {
            private List<QuestionWithAnswers> query() {
                // Opened before the cursor and closed in the outer finally, so the questions read
                // and every fillAnswers query belong to one transaction.
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        // Columns are found by name in the SELECT * result, so their position does
                        // not matter. Each of the five must exist, or IllegalArgumentException is
                        // thrown.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        // When no rows match, this map stays empty, fillAnswers runs no answers
                        // query, and the result is an empty list.
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        // First pass: only _id is read, so that each distinct id is registered
                        // once.
                        while (cursor.moveToNext()) {
                            // Rows with a null _id get no map entry, so they end up with an empty
                            // answer list in the second pass.
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                // Duplicate _id values share one list. Each id is then queried for
                                // answers only once, and every row with that id sees the same
                                // answers.
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        // This rewinds to before the first row. Without it, the second loop would
                        // start past the last row and build an empty result.
                        cursor.moveToPosition(-1);
                        // Answers are loaded before the second pass, so each list is already
                        // filled when it is attached to its item.
                        fillAnswers(answersMap);
                        // The capacity matches the row count, because exactly one item is added
                        // per row, including rows with null columns.
                        result = new ArrayList<>(cursor.getCount());
                        // Second pass over the same rows, in the same order as the first.
                        while (cursor.moveToNext()) {
                            Question question;
                            // The question is left null only when all five columns are null. Any
                            // other row builds a Question, even if some of its columns are null.
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                // A row with _id 12, t_id 3 and a NULL description still yields a
                                // Question, with description null.
                                int id = cursor.getInt(idIndex);
                                int tId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                question = new Question(id, tId, text, description, used);
                            }
                            ArrayList answers;
                            // The same long value that served as the key in the first pass finds
                            // the list here.
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            // item.answers is never null. Rows with a null _id, or with no
                            // collected entry, get a fresh empty list.
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            // For rows with _id 5, 5 and 8, result holds three items, and the two
                            // items for id 5 share one answers list.
                            result.add(item);
                        }
                        // setTransactionSuccessful() runs only after every row has been turned into
                        // a result item, so any exception while reading skips it.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // endTransaction() runs on every exit path, including when opening or reading
                    // the cursor throws.
                    database.endTransaction();
                }
                // Reached only after setTransactionSuccessful; any exception leaves the method
                // before result is returned.
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                // The bound statement lives as long as this Callable and is reused on every call.
                // It is released here only when the Callable itself is collected.
                statement.release();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getWithAnswersRange(int tId, int fromId) {
        // Placeholder 1 belongs to _id >= ? and placeholder 2 to t_id == ?. fromId therefore binds
        // first and tId second, the reverse of the parameter order, and swapping them would filter
        // each column by the other value.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE _id >= ? AND t_id == ?", 2);
        statement.bindLong(1, fromId);
        statement.bindLong(2, tId);
        // Worked case: with tId 3 and fromId 10, rows with _id 10 and above and t_id 3 are read,
        // while a row with _id 9 and t_id 3 is left out.
        return RxRoom.createSingle(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    // There is no ORDER BY, so the rows from fromId on are not guaranteed to come
                    // back sorted by _id.
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        // Looked up when the query runs, so a table missing one of these columns
                        // fails on each subscription, not when this method is called.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        fillAnswers(answersMap);
                        // Presized from the number of matched rows, which can exceed the number of
                        // distinct ids collected in answersMap.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                // questionTId holds the row's own t_id, kept apart from the tId
                                // parameter that filtered the query; for every row read here the
                                // two are equal.
                                int questionTId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                question = new Question(id, questionTId, text, description, used);
                            }
                            ArrayList answers;
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            result.add(item);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                // The list is built fresh on every subscription; later calls do not change earlier
                // results.
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                // Both bound values stay with the statement until this release, so every run reads
                // the same range.
                statement.release();
            }
        });
    }

    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int tId) {
        // This is the same query as getQuestions and loadQuestions, bound once here and reused for
        // every run of the Callable below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
        statement.bindLong(1, tId);
        // The two table names passed here match what this query reads: questions directly, and
        // answers through fillAnswers. A query that starts reading another table needs that name
        // added to this array.
        return database.getInvalidationTracker().createLiveData(new String[]{"answers","questions"}, true, new Callable() {
            // The body is the same two-pass read as getUnusedQuestions, and it may run more than
            // once on the same bound statement.
            private List<QuestionWithAnswers> query() {
                // Every re-run after an invalidation opens its own transaction and returns a new
                // list; lists already delivered to observers are left as they were.
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    // The cursor reads only this theme's rows, so answersMap receives only ids
                    // from this theme.
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Because answers is tracked as well, inserting or changing an answer
                        // re-runs this whole read, questions included.
                        fillAnswers(answersMap);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                int questionTId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                question = new Question(id, questionTId, text, description, used);
                            }
                            ArrayList answers;
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            // One item per question with this t_id, in the order the cursor
                            // returned them.
                            result.add(item);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                // The statement keeps tId bound until this release, so every invalidation re-reads
                // the same theme.
                statement.release();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        // wrongquestions is read with the same five column names as questions. It has to expose
        // _id, t_id, question, description and used for the reads below to line up.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions", 0);
        // The SELECT has no WHERE clause, so every row of wrongquestions is returned, whatever its
        // used value.
        return RxRoom.createSingle(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        // wrongquestions must have all five columns; a missing one throws here on
                        // every subscription.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Answers are matched on wrongquestions._id, so a row gets the answers
                        // whose q_id equals that _id.
                        fillAnswers(answersMap);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                int tId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                // used is taken from wrongquestions as stored; nothing here
                                // filters on it.
                                question = new Question(id, tId, text, description, used);
                            }
                            ArrayList answers;
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            result.add(item);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                // Read once per subscription; later changes to wrongquestions reach a caller only
                // through a new subscription.
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int tId) {
        // This is the same query text and binding as observeQuestions, but it is read through the
        // Callable below rather than being observed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
        // Only t_id chooses the rows; used is read into each Question but plays no part in which
        // rows come back.
        statement.bindLong(1, tId);
        return RxRoom.createSingle(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        fillAnswers(answersMap);
                        // For a theme with no questions, both passes see no rows, and an empty
                        // list is returned rather than null.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                int questionTId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                question = new Question(id, questionTId, text, description, used);
                            }
                            ArrayList answers;
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            result.add(item);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                // The caller receives a plain list; subscribing again re-reads the theme.
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        // history is read with the same five column names as questions, and its _id values are
        // used as answer keys just as question ids are.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        // answers and history are listed because this query reads history directly and answers
        // through fillAnswers.
        return database.getInvalidationTracker().createLiveData(new String[]{"answers","history"}, true, new Callable() {
            // Re-runs after any write to history or answers in this database, each time reading
            // the whole history table again.
            private List<QuestionWithAnswers> query() {
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        fillAnswers(answersMap);
                        // There is no filter and no ORDER BY, so the list holds every history row
                        // in the order SQLite returns them.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                int tId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                question = new Question(id, tId, text, description, used);
                            }
                            ArrayList answers;
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            // History rows that share an _id become separate items that share one
                            // answers list.
                            result.add(item);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                // Nothing is bound to this statement, yet it is still held until the callable is
                // collected.
                statement.release();
            }
        });
    }

    @Override
    public final List<QuestionWithAnswers> getWithAnswersByThemeSync(int tId) {
        // Unlike the other read methods, this one runs the query on the calling thread and returns
        // the list directly.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE t_id == ?", 1);
        // Bound before any transaction starts; the read below uses this binding exactly once.
        statement.bindLong(1, tId);
        // assertNotSuspendingTransaction() is called before beginTransaction() here and in no other
        // method of this class.
        database.assertNotSuspendingTransaction();
        // The calling thread blocks until both cursor passes and every fillAnswers query have
        // finished.
        database.beginTransaction();
        List<QuestionWithAnswers> result;
        try {
            Cursor cursor = DBUtil.query(database, statement, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(idIndex)) {
                        long key = cursor.getLong(idIndex);
                        if (answersMap.get(key, null) == null) {
                            answersMap.put(key, new ArrayList());
                        }
                    }
                }
                cursor.moveToPosition(-1);
                // fillAnswers runs in this same transaction, as in the callable-based reads.
                fillAnswers(answersMap);
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Question question;
                    if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                    } else {
                        int id = cursor.getInt(idIndex);
                        int questionTId = cursor.getInt(tIdIndex);
                        String text = cursor.getString(questionIndex);
                        String description = cursor.getString(descriptionIndex);
                        int used = cursor.getInt(usedIndex);
                        question = new Question(id, questionTId, text, description, used);
                    }
                    ArrayList answers;
                    if (!cursor.isNull(idIndex)) {
                        answers = answersMap.get(cursor.getLong(idIndex), null);
                    } else {
                        answers = null;
                    }
                    if (answers == null) {
                        answers = new ArrayList<>();
                    }
                    QuestionWithAnswers item = new QuestionWithAnswers();
                    item.question = question;
                    item.answers = answers;
                    result.add(item);
                }
                // Reached only when every row has been converted. Otherwise the exception reaches
                // the caller after the finally blocks run.
                database.setTransactionSuccessful();
            } finally {
                cursor.close();
                // The statement is released as soon as the cursor is closed, not left to a
                // finalizer as in the Callable-based methods.
                statement.release();
            }
        } finally {
            database.endTransaction();
        }
        // A plain list: later changes to questions or answers do not update it, unlike the
        // LiveData returned by getLiveWithAnswersByTheme for the same SQL.
        return result;
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        // This is the same query as observeHistory, but read through the Callable below instead of
        // being observed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        // Reads every row of history with no filter, the same table getLiveAllWithAnswers
        // observes, but only once per subscription.
        return RxRoom.createSingle(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Answer lists are keyed by history._id, so a history row gets the answers
                        // whose q_id equals that _id.
                        fillAnswers(answersMap);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                int tId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                question = new Question(id, tId, text, description, used);
                            }
                            ArrayList answers;
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            result.add(item);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                // A history table with no rows yields an empty list and no answers query.
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int tId) {
        // Only wrong questions with the given t_id are returned. The overload without arguments
        // returns every row of wrongquestions.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM wrongquestions WHERE t_id == ?", 1);
        // With tId 4, only wrongquestions rows whose t_id is 4 are read, each paired with the
        // answers whose q_id equals its _id.
        statement.bindLong(1, tId);
        return RxRoom.createSingle(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.beginTransaction();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int usedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "used");
                        LongSparseArray<ArrayList<Answer>> answersMap = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.get(key, null) == null) {
                                    answersMap.put(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        fillAnswers(answersMap);
                        // Presized to the matched row count; one item is added for each of those
                        // rows.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            if (cursor.isNull(idIndex) && cursor.isNull(tIdIndex) && cursor.isNull(questionIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                                question = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                int questionTId = cursor.getInt(tIdIndex);
                                String text = cursor.getString(questionIndex);
                                String description = cursor.getString(descriptionIndex);
                                int used = cursor.getInt(usedIndex);
                                question = new Question(id, questionTId, text, description, used);
                            }
                            ArrayList answers;
                            if (!cursor.isNull(idIndex)) {
                                answers = answersMap.get(cursor.getLong(idIndex), null);
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers item = new QuestionWithAnswers();
                            item.question = question;
                            item.answers = answers;
                            result.add(item);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                // Every wrongquestions row with this t_id appears once, and rows sharing an _id
                // share one answers list.
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                // tId stays bound until this release, so each subscription re-reads the same
                // theme.
                statement.release();
            }
        });
    }
}
