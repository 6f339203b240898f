package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.a.b_2;
import androidx.room.a.c_2;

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
public final class QuestionDaoImpl7 implements QuestionWithAnswersDao {
    final androidx.room.k db;

    /**
     * db is used for every query and for the e/g/f calls around each read.
     */
    public QuestionDaoImpl7(androidx.room.k database) {
        this.db = database;
    }

    /**
     * Adds answer rows to the lists already stored in answersByQuestion, keyed by question id.
     * Only ids present as keys get answers, and new keys are never added.
     */
    private void fillAnswers(androidx.b.d<ArrayList<Answer>> answersByQuestion) {
        if (answersByQuestion.c()) {
            return;
        }
        // Keys are fetched in chunks of at most 999
        if (answersByQuestion.b() > 999) {
            androidx.b.d<ArrayList<Answer>> chunk = new androidx.b.d<>(999);
            int size = answersByQuestion.b();
            int chunkSize = 0;
            // Worked example: 2,500 keys give two full chunks of 999, flushed inside the loop, and
            // a tail of 502 sent after it.
            for (int i = 0; i < size; i++) {
                chunk.b(answersByQuestion.b(i), answersByQuestion.c(i));
                if (++chunkSize == 999) {
                    // Each recursive call gets at most 999 keys, so it takes the single-query path
                    // below and the recursion never goes deeper than one level.
                    fillAnswers(chunk);
                    chunk = new androidx.b.d<>(999);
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
        StringBuilder sb = androidx.room.a.e.a();
        // One IN query per call keeps SQLite host parameters within the common limit of 999. That
        // limit is why 999 is used above.
        sb.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
        int count = answersByQuestion.b();
        androidx.room.a.e.a(sb, count);
        sb.append(")");
        // The second argument must equal the number of ? placeholders, which here is one per key.
        androidx.room.n query = androidx.room.n.a(sb.toString(), count + 0);
        // SQLite bind indices start at 1, not 0.
        int argIndex = 1;
        for (int i = 0; i < answersByQuestion.b(); i++) {
            query.a(argIndex, answersByQuestion.b(i));
            argIndex++;
        }
        Cursor cursor = c_2.a(this.db, query, false);
        try {
            int questionIdColumn = b_2.a(cursor, "q_id");
            // If the result has no q_id column, the lists stay empty. The finally block still
            // closes the cursor.
            if (questionIdColumn == -1) {
                return;
            }
            int idIndex = b_2.b(cursor, "_id");
            int questionIdIndex = b_2.b(cursor, "q_id");
            int answerIndex = b_2.b(cursor, "answer");
            int truthIndex = b_2.b(cursor, "truth");
            while (cursor.moveToNext()) {
                // Answer rows with a NULL q_id cannot be matched to a question and are skipped.
                if (!cursor.isNull(questionIdColumn)) {
                    ArrayList<Answer> answers = answersByQuestion.a(cursor.getLong(questionIdColumn), null);
                    // A q_id that is not a key in the map is dropped rather than added.
                    if (answers != null) {
                        Answer answer = new Answer(cursor.getInt(idIndex), cursor.getInt(questionIdIndex), cursor.getString(answerIndex), cursor.getInt(truthIndex));
                        // Several answers with the same q_id are appended in cursor order. No
                        // ORDER BY is given, so that order is not guaranteed.
                        answers.add(answer);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int testId) {
        // The second argument matches the single ? placeholder bound below.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM questions WHERE t_id == ?", 1);
        query.a(1, testId);
        // The table names passed are the two tables this read touches: questions directly and
        // answers through fillAnswers.
        return this.db.e.a(new String[]{"answers", "questions"}, true, new Callable<List<QuestionWithAnswers>>() {
            // query is reused on every call(), so it is kept for the life of the Callable. Its a()
            // runs only here, never after a single call.
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public List<QuestionWithAnswers> call() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                // Duplicate ids keep their first list, so every row with that id
                                // refers to the same entry.
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        // The first pass left the cursor after the last row. Rewinding to -1 lets
                        // the next moveToNext land on row 0; without it the second loop would add
                        // nothing.
                        cursor.moveToPosition(-1);
                        // Answers must be loaded before the second pass, because each result takes
                        // its list straight from answersByQuestion.
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Question question;
                            // question is null only when all five columns are NULL. A single
                            // non-null column still builds a Question.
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            // Every result gets a non-null answers list. It is empty when the id
                            // is NULL or no answers matched.
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        // This is reached only after every row has been converted without
                        // throwing. The finally blocks run on both paths, closing the cursor
                        // before db.f().
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getAllWithAnswers() {
        // SQL "!=" yields NULL for a NULL used value, so rows whose used is NULL are excluded as
        // well as rows with used = 1.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM questions WHERE used != 1", 0);
        // Same steps as observeQuestionsByTest; only the query differs.
        return androidx.room.p.a(new Callable() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getWithAnswersRange(int testId, int startId) {
        // _id >= startId is inclusive. No ORDER BY is given, so row order is whatever SQLite
        // returns.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM questions WHERE _id >= ? AND t_id == ?", 2);
        // Bind order follows placeholder order: index 1 is the _id bound and index 2 is t_id.
        query.a(1, startId);
        query.a(2, testId);
        return androidx.room.p.a(new Callable() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
        // The five columns read below (_id, t_id, question, description, used) must also exist in
        // wrongquestions, because the same mapping is applied.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM wrongquestions", 0);
        return androidx.room.p.a(new Callable() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int testId) {
        // Same filter as observeQuestionsByTest, but the result is produced once through the
        // Callable instead of through db.e.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM questions WHERE t_id == ?", 1);
        query.a(1, testId);
        return androidx.room.p.a(new Callable() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }

    @Override
    public LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
        // history is mapped with the same five question columns and paired with answers by its
        // _id.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM history", 0);
        // Lists "history" instead of "questions" because that is the table this query reads.
        // "answers" is listed because fillAnswers reads it.
        return this.db.e.a(new String[]{"answers", "history"}, true, new Callable<List<QuestionWithAnswers>>() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public List<QuestionWithAnswers> call() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }

    /**
     * Runs on the calling thread and returns the finished list. Unlike the Callable-based methods,
     * query is used once here.
     */
    @Override
    public List<QuestionWithAnswers> getWithAnswersByIdSync(int testId) {
        androidx.room.n query = androidx.room.n.a("SELECT * FROM questions WHERE t_id == ?", 1);
        query.a(1, testId);
        // db.d() is called before db.e(); the other methods call only db.e() inside their
        // Callable.
        this.db.d();
        this.db.e();
        try {
            Cursor cursor = c_2.a(this.db, query, true);
            try {
                int idIndex = b_2.b(cursor, "_id");
                int testIdIndex = b_2.b(cursor, "t_id");
                int questionIndex = b_2.b(cursor, "question");
                int descriptionIndex = b_2.b(cursor, "description");
                int usedIndex = b_2.b(cursor, "used");
                androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                Question question;
                ArrayList<Answer> answers;
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if (answersByQuestion.a(questionId, null) == null) {
                            answersByQuestion.b(questionId, new ArrayList<Answer>());
                        }
                    }
                }
                cursor.moveToPosition(-1);
                fillAnswers(answersByQuestion);
                List<QuestionWithAnswers> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(questionIndex)
                            && cursor.isNull(descriptionIndex) && cursor.isNull(usedIndex)) {
                        question = null;
                    } else {
                        question = new Question(cursor.getInt(idIndex), cursor.getInt(testIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                    }
                    if (cursor.isNull(idIndex)) {
                        answers = null;
                    } else {
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                    }
                    if (answers == null) {
                        answers = new ArrayList<>();
                    }
                    QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                    questionWithAnswers.question = question;
                    questionWithAnswers.answers = answers;
                    result.add(questionWithAnswers);
                }
                this.db.g();
                // Returning from inside the try still runs both finally blocks: first the cursor
                // and query, then db.f().
                return result;
            } finally {
                cursor.close();
                // query serves a single read here, so its a() runs right after the cursor closes
                // instead of from finalize.
                query.a();
            }
        } finally {
            this.db.f();
        }
    }

    @Override
    public Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
        // Same query as observeHistory, but without a table list passed to db.e.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM history", 0);
        return androidx.room.p.a(new Callable() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }

    @Override
    public Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int testId) {
        // Filters wrongquestions by t_id. The t_id column must exist there as well as the other
        // four mapped columns.
        final androidx.room.n query = androidx.room.n.a("SELECT * FROM wrongquestions WHERE t_id == ?", 1);
        query.a(1, testId);
        return androidx.room.p.a(new Callable() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public Object call() {
                return load();
            }

            private List<QuestionWithAnswers> load() {
                QuestionDaoImpl7.this.db.e();
                List<QuestionWithAnswers> result;
                try {
                    Cursor cursor = c_2.a(QuestionDaoImpl7.this.db, query, true);
                    try {
                        int idIndex = b_2.b(cursor, "_id");
                        int testIdIndex = b_2.b(cursor, "t_id");
                        int questionIndex = b_2.b(cursor, "question");
                        int descriptionIndex = b_2.b(cursor, "description");
                        int usedIndex = b_2.b(cursor, "used");
                        androidx.b.d<ArrayList<Answer>> answersByQuestion = new androidx.b.d<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(idIndex)) {
                                long questionId = cursor.getLong(idIndex);
                                if (answersByQuestion.a(questionId, null) == null) {
                                    answersByQuestion.b(questionId, new ArrayList<Answer>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        QuestionDaoImpl7.this.fillAnswers(answersByQuestion);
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
                                answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                            }
                            if (answers == null) {
                                answers = new ArrayList<>();
                            }
                            QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
                            questionWithAnswers.question = question;
                            questionWithAnswers.answers = answers;
                            result.add(questionWithAnswers);
                        }
                        QuestionDaoImpl7.this.db.g();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    QuestionDaoImpl7.this.db.f();
                }
                return result;
            }
        });
    }
}
