package com.ixmera.prosecutorstest.room;

import android.database.Cursor;

import androidx.b.d;
import androidx.lifecycle.LiveData;
import androidx.room.k;
import androidx.room.n;
import androidx.room.p;
import androidx.room.a.b_2;
import androidx.room.a.c_2;
import androidx.room.a.e;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads question-shaped rows and attaches to each one the `answers` rows whose q_id equals the
 * row's _id. Each method runs its main query, then fillAnswers looks up all answers in one more
 * query, batched above 999 ids.
 */
public final class QuestionDaoImpl4 implements QuestionWithAnswersDao {
   final k database;

   public QuestionDaoImpl4(k database) {
      this.database = database;
   }

   /**
    * Adds each matching `answers` row to the list stored under its q_id in answersByQuestion. Only
    * lists already present are filled; nothing new is added to the map.
    */
   private void fillAnswers(d<ArrayList<RoomEntities.Answer>> answersByQuestion) {
      if(answersByQuestion.c()) {
         return;
      }
      // Keys are bound as query parameters, so large maps are processed in batches of 999.
      if(answersByQuestion.b() > 999) {
         // Batches are filled and sent one after another. A new batch starts after each send, so
         // no entry is sent twice.
         d<ArrayList<RoomEntities.Answer>> batch = new d<>(999);
         int size = answersByQuestion.b();
         int index = 0;
         int batchSize = 0;

         while(index < size) {
            batch.b(answersByQuestion.b(index), answersByQuestion.c(index));
            ++index;
            ++batchSize;
            // Each batch is capped at 999 entries, so the recursive call never re-enters this
            // branch. For example, 2500 entries give calls of 999, 999 and 502.
            if(batchSize == 999) {
               this.fillAnswers(batch);
               batch = new d<>(999);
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

      StringBuilder builder = e.a();
      // The column order here must match the reads below, by name, of _id, q_id, answer and truth.
      builder.append("SELECT `_id`,`q_id`,`answer`,`truth` FROM `answers` WHERE `q_id` IN (");
      int count = answersByQuestion.b();
      e.a(builder, count);
      builder.append(")");
      // The argument count must equal the number of placeholders appended just above, one per key.
      n query = n.a(builder.toString(), count + 0);
      // Query arguments are numbered from 1, so the first key goes to argument 1.
      int argIndex = 1;

      for(int i = 0; i < answersByQuestion.b(); ++i) {
         query.a(argIndex, answersByQuestion.b(i));
         ++argIndex;
      }

      Cursor cursor = c_2.a(this.database, query, false);

      try {
         int questionIdColumn = b_2.a(cursor, "q_id");
         // A -1 here ends the method without adding any answer. The finally block still closes the
         // cursor.
         if(questionIdColumn == -1) {
            return;
         }

         int idIndex = b_2.b(cursor, "_id");
         int questionIdIndex = b_2.b(cursor, "q_id");
         int answerIndex = b_2.b(cursor, "answer");
         int truthIndex = b_2.b(cursor, "truth");

         while(cursor.moveToNext()) {
            // Answer rows with a NULL q_id can't be matched to a question and are skipped.
            if(!cursor.isNull(questionIdColumn)) {
               ArrayList<RoomEntities.Answer> answers = answersByQuestion.a(cursor.getLong(questionIdColumn), null);
               // An answer whose q_id isn't among the requested keys finds no list and is dropped.
               if(answers != null) {
                  answers.add(new RoomEntities.Answer(cursor.getInt(idIndex), cursor.getInt(questionIdIndex), cursor.getString(answerIndex), cursor.getInt(truthIndex)));
               }
            }
         }
      } finally {
         cursor.close();
      }
   }

   @Override
   public final Single<List<QuestionWithAnswers>> getAllWithAnswers() {
      // The statement has no placeholders, so nothing is bound.
      final n query = n.a("SELECT * FROM questions WHERE used != 1", 0);
      return p.a(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               // Both cursor passes run between the database calls before and after this block.
               // The answer lookup happens between them too, so questions and answers are read
               // under the same bracket.
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  // Filled in the first pass with one empty list per distinct non-NULL _id.
                  // fillAnswers can only add to lists that already exist.
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        // When an id repeats, the null check keeps the list made for its first
                        // row. Rows with the same id then share one answers list.
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  // The first pass leaves the cursor after its last row; rewinding to -1 makes the
                  // next moveToNext land on row 0, so without it the second loop would build an
                  // empty result.
                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        question = new RoomEntities.Question(cursor.getInt(idIndex), cursor.getInt(topicIdIndex), cursor.getString(questionIndex), cursor.getString(descriptionIndex), cursor.getInt(usedIndex));
                     }

                     ArrayList<RoomEntities.Answer> answers;
                     if(!cursor.isNull(idIndex)) {
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
                     } else {
                        answers = null;
                     }

                     // Every item gets a non-null list. A question with no answers, or with a NULL
                     // id, gets a new empty one.
                     if(answers == null) {
                        answers = new ArrayList<>();
                     }

                     QuestionWithAnswers item = new QuestionWithAnswers();
                     item.question = question;
                     item.answers = answers;
                     result.add(item);
                  }

                  // This line runs only if both cursor passes and the answer lookup finish without
                  // throwing. The call in the outer finally runs on every path, including
                  // failures.
                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         // The query is bound once, outside the callable, and released only here. Every call()
         // reuses the same statement and arguments, so it must not be released after a single run.
         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }

   @Override
   public final Single<List<QuestionWithAnswers>> getWithAnswersRange(int topicId, int startId) {
      final n query = n.a("SELECT * FROM questions WHERE _id >= ? AND t_id == ?", 2);
      query.a(1, startId);
      query.a(2, topicId);
      return p.a(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }

   @Override
   public final LiveData<List<QuestionWithAnswers>> getLiveWithAnswersByTheme(int topicId) {
      final n query = n.a("SELECT * FROM questions WHERE t_id == ?", 1);
      query.a(1, topicId);
      // The query is built and bound once, before the callable exists, so each run uses the same
      // topicId.
      return this.database.e.a(new String[]{"answers", "questions"}, true, new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }

   @Override
   public final Single<List<QuestionWithAnswers>> getUnusedWithAnswers() {
      final n query = n.a("SELECT * FROM wrongquestions", 0);
      return p.a(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }

   @Override
   public final Single<List<QuestionWithAnswers>> getUnusedWithAnswersByTheme(int topicId) {
      final n query = n.a("SELECT * FROM questions WHERE t_id == ?", 1);
      query.a(1, topicId);
      return p.a(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }

   @Override
   public final LiveData<List<QuestionWithAnswers>> getLiveAllWithAnswers() {
      final n query = n.a("SELECT * FROM history", 0);
      return this.database.e.a(new String[]{"answers", "history"}, true, new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }

   @Override
   public final List<QuestionWithAnswers> getWithAnswersByIdSync(int topicId) {
      n query = n.a("SELECT * FROM questions WHERE t_id == ?", 1);
      query.a(1, topicId);
      // This call comes before the one on the next line. Both precede opening the cursor, and
      // their order is kept as written.
      this.database.d();
      this.database.e();
      List<QuestionWithAnswers> result;
      try {
         Cursor cursor = c_2.a(this.database, query, true);
         try {
            int idIndex = b_2.b(cursor, "_id");
            int topicIdIndex = b_2.b(cursor, "t_id");
            int questionIndex = b_2.b(cursor, "question");
            int descriptionIndex = b_2.b(cursor, "description");
            int usedIndex = b_2.b(cursor, "used");
            d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

            while(cursor.moveToNext()) {
               if(!cursor.isNull(idIndex)) {
                  long questionId = cursor.getLong(idIndex);
                  if(answersByQuestion.a(questionId, null) == null) {
                     answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                  }
               }
            }

            cursor.moveToPosition(-1);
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
                  answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

            this.database.g();
         } finally {
            cursor.close();
            // The statement is released right after the cursor is closed, since nothing reuses it
            // once this method returns.
            query.a();
         }
      } finally {
         this.database.f();
      }
      return result;
   }

   @Override
   public final Single<List<QuestionWithAnswers>> getWrongWithAnswers() {
      final n query = n.a("SELECT * FROM history", 0);
      return p.a(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }

   @Override
   public final Single<List<QuestionWithAnswers>> getWrongWithAnswersByTheme(int topicId) {
      final n query = n.a("SELECT * FROM wrongquestions WHERE t_id == ?", 1);
      query.a(1, topicId);
      return p.a(new Callable() {
         private List<QuestionWithAnswers> queryWithAnswers() {
            QuestionDaoImpl4.this.database.e();
            List<QuestionWithAnswers> result;
            try {
               Cursor cursor = c_2.a(QuestionDaoImpl4.this.database, query, true);
               try {
                  int idIndex = b_2.b(cursor, "_id");
                  int topicIdIndex = b_2.b(cursor, "t_id");
                  int questionIndex = b_2.b(cursor, "question");
                  int descriptionIndex = b_2.b(cursor, "description");
                  int usedIndex = b_2.b(cursor, "used");
                  d<ArrayList<RoomEntities.Answer>> answersByQuestion = new d<>();

                  while(cursor.moveToNext()) {
                     if(!cursor.isNull(idIndex)) {
                        long questionId = cursor.getLong(idIndex);
                        if(answersByQuestion.a(questionId, null) == null) {
                           answersByQuestion.b(questionId, new ArrayList<RoomEntities.Answer>());
                        }
                     }
                  }

                  cursor.moveToPosition(-1);
                  QuestionDaoImpl4.this.fillAnswers(answersByQuestion);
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
                        answers = answersByQuestion.a(cursor.getLong(idIndex), null);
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

                  QuestionDaoImpl4.this.database.g();
               } finally {
                  cursor.close();
               }
            } finally {
               QuestionDaoImpl4.this.database.f();
            }
            return result;
         }

         @Override
         public final Object call() {
            return this.queryWithAnswers();
         }

         @Override
         protected final void finalize() {
            query.a();
         }
      });
   }
}
