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
 * Data access for questions paired with their answers. Every read method follows one pattern. It
 * walks the question rows once to collect distinct _id keys, loads all answers for those keys in
 * batched IN queries, then walks the rows again to pair each question with its list.
 */
public final class QuestionDaoImpl12 implements QuestionWithAnswersDao {
    /**
     * All statements and cursors in this class run against this one handle, which is fixed at
     * construction.
     */
    final k database;

    public QuestionDaoImpl12(k database) {
        this.database = database;
    }

    // Loads the answers for every question id in the map; larger maps are split into chunks of 999 keys.
    private void fillAnswers(d<ArrayList<Answer>> map) {
        // The loop runs until the map is empty, and an empty map issues no query at all. Each pass
        // either splits the map into chunks or queries it once and returns.
        outer: while (!map.c()) {
            // Worked example: 2,500 keys go out as two chunks of 999 through recursion. The
            // leftover 502 become the new map for the next pass of the outer loop, which is small
            // enough to query directly. A chunk of exactly 999 never re-enters this branch, so the
            // recursion is only one level deep.
            if (map.b()> 999) {
                d<ArrayList<Answer>> chunk = new d<>(999);
                int mapSize = map.b();
                int index = 0;
                chunkLoop: while (true) {
                    int chunkCount = 0;
                    while (index < mapSize) {
                        chunk.b(map.b(index), map.c(index));
                        index++;
                        // chunkCount restarts at zero each time continue chunkLoop begins a new
                        // chunk. index carries on from where the last chunk stopped, so no key is
                        // sent twice or skipped.
                        if (++chunkCount == 999) {
                            fillAnswers(chunk);
                            chunk = new d<>(999);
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
            StringBuilder builder = e.a();
            // The IN list gets one bound value per key. That is why each query is capped at 999
            // keys, the long-standing SQLite default ceiling on bound parameters.
            builder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
            int mapSize = map.b();
            e.a(builder, mapSize);
            n statement = n.a(builder.append(")").toString(), mapSize + 0);
            // Bind positions are 1-based, so key i goes to position i + 1. The number of bound
            // values has to equal the mapSize passed to the statement above.
            int bindIndex = 1;
            for (int i = 0; i < map.b(); i++) {
                statement.a(bindIndex, map.b(i));
                bindIndex++;
            }
            Cursor cursor = c_2.a(database, statement, false);
            try {
                int qIdIndex = b_2.a(cursor, "q_id");
                // A result of -1 ends the load early and leaves every list in the map as it was,
                // which is empty when called from the methods below.
                if (qIdIndex == -1) return;
                int idIndex = b_2.b(cursor, "_id");
                int qIdColumn = b_2.b(cursor, "q_id");
                int answerIndex = b_2.b(cursor, "answer");
                int truthIndex = b_2.b(cursor, "truth");
                while (cursor.moveToNext()) {
                    // Answers with a null q_id, or whose q_id has no entry in the map, are dropped
                    // rather than added anywhere.
                    if (!cursor.isNull(qIdIndex)) {
                        // The lookup uses the full long value of q_id, matching how the callers
                        // insert their keys with getLong.
                        ArrayList<Answer> list = map.a(cursor.getLong(qIdIndex), null);
                        if (list != null) {
                            int id = cursor.getInt(idIndex);
                            int qId = cursor.getInt(qIdColumn);
                            String answer = cursor.getString(answerIndex);
                            int truth = cursor.getInt(truthIndex);
                            list.add(new Answer(id, qId, answer, truth));
                        }
                    }
                }
            } finally {
                // The cursor is closed even when a read throws partway through.
                cursor.close();
            }
            return;
        }
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        // Rows whose used column is NULL are excluded as well, since NULL != 1 is not true in SQL.
        n statementn = n.a("SELECT * FROM questions WHERE used != 1", 0);
        return p.a(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            // Rows with a null _id get no map entry, so they end up with an empty
                            // answer list in the second pass.
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                // Duplicate _id values share one list. Each id is then queried for
                                // answers only once, and every row with that id sees the same
                                // answers.
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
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
                        while (cursor.moveToNext()) {
                            Question question;
                            // The question is left null only when all five columns are null. Any
                            // other row builds a Question, even if some of its columns are null.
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                            result.add(item);
                        }
                        // g() runs only after every row has been turned into a result item, so any
                        // exception while reading skips it.
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // f() runs on every exit path, including when opening or reading the cursor
                    // throws.
                    database.f();
                }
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
                statementn.a();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getWithAnswersRange(int tId, int fromId) {
        // Placeholder 1 belongs to _id >= ? and placeholder 2 to t_id == ?. fromId therefore binds
        // first and tId second, the reverse of the parameter order, and swapping them would filter
        // each column by the other value.
        n statementn = n.a("SELECT * FROM questions WHERE _id >= ? AND t_id == ?", 2);
        statementn.a(1, fromId);
        statementn.a(2, tId);
        return p.a(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.f();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statementn.a();
            }
        });
    }

    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int tId) {
        // This is the same query as getQuestions and loadQuestions, bound once here and reused for
        // every run of the Callable below.
        final n statementn = n.a("SELECT * FROM questions WHERE t_id == ?", 1);
        statementn.a(1, tId);
        // The two table names passed here match what this query reads: questions directly, and
        // answers through fillAnswers. A query that starts reading another table needs that name
        // added to this array.
        return database.e.a(new String[]{"answers","questions"}, true, new Callable() {
            // The body is the same two-pass read as getUnusedQuestions, and it may run more than
            // once on the same bound statement.
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.f();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statementn.a();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        // wrongquestions is read with the same five column names as questions. It has to expose
        // _id, t_id, question, description and used for the reads below to line up.
        n statementn = n.a("SELECT * FROM wrongquestions", 0);
        return p.a(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.f();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statementn.a();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int tId) {
        // This is the same query text and binding as observeQuestions, but it is read through the
        // Callable below rather than being observed.
        n statementn = n.a("SELECT * FROM questions WHERE t_id == ?", 1);
        statementn.a(1, tId);
        return p.a(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.f();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statementn.a();
            }
        });
    }

    @Override
    public final LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        // history is read with the same five column names as questions, and its _id values are
        // used as answer keys just as question ids are.
        final n statementn = n.a("SELECT * FROM history", 0);
        // answers and history are listed because this query reads history directly and answers
        // through fillAnswers.
        return database.e.a(new String[]{"answers","history"}, true, new Callable() {
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.f();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statementn.a();
            }
        });
    }

    @Override
    public final List<QuestionWithAnswers> getWithAnswersByIdSync(int tId) {
        // Unlike the other read methods, this one runs the query on the calling thread and returns
        // the list directly.
        final n statementn = n.a("SELECT * FROM questions WHERE t_id == ?", 1);
        statementn.a(1, tId);
        // d() is called before e() here and in no other method of this class.
        database.d();
        database.e();
        List<QuestionWithAnswers> result;
        try {
            Cursor cursor = c_2.a(database, statementn, true);
            try {
                int idIndex = b_2.b(cursor, "_id");
                int tIdIndex = b_2.b(cursor, "t_id");
                int questionIndex = b_2.b(cursor, "question");
                int descriptionIndex = b_2.b(cursor, "description");
                int usedIndex = b_2.b(cursor, "used");
                d<ArrayList<Answer>> answersMap = new d<>();
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(idIndex)) {
                        long key = cursor.getLong(idIndex);
                        if (answersMap.a(key, null) == null) {
                            answersMap.b(key, new ArrayList());
                        }
                    }
                }
                cursor.moveToPosition(-1);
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
                        answers = answersMap.a(cursor.getLong(idIndex), null);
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
                database.g();
            } finally {
                cursor.close();
                // The statement is released as soon as the cursor is closed, not left to a
                // finalizer as in the Callable-based methods.
                statementn.a();
            }
        } finally {
            database.f();
        }
        return result;
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        // This is the same query as observeHistory, but read through the Callable below instead of
        // being observed.
        n statementn = n.a("SELECT * FROM history", 0);
        return p.a(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.f();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statementn.a();
            }
        });
    }

    @Override
    public final Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int tId) {
        // Only wrong questions with the given t_id are returned. The overload without arguments
        // returns every row of wrongquestions.
        n statementn = n.a("SELECT * FROM wrongquestions WHERE t_id == ?", 1);
        statementn.a(1, tId);
        return p.a(new Callable() {
            private List<QuestionWithAnswers> query() {
                database.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(database, statementn, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int tIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        d<ArrayList<Answer>> answersMap = new d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long key = cursor.getLong(idIndex);
                                if (answersMap.a(key, null) == null) {
                                    answersMap.b(key, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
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
                                answers = answersMap.a(cursor.getLong(idIndex), null);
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
                        database.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.f();
                }
                return result;
            }

            @Override
            public final Object call() {
                return query();
            }

            @Override
            protected final void finalize() {
                statementn.a();
            }
        });
    }
}
