/*
 * Plain mutable row holders for the themes, questions and answers tables, nested in one class that
 * cannot be instantiated. The DAO readers fill them column by column from cursors, and the
 * insertion adapters read their public fields back in column order. Each field's type follows its
 * column: ints for ids, counters and flags, and strings for text that may be null.
 */
package com.ixmera.prosecutorstest.room;

/**
 * Rows of the themes, questions and answers tables. Every bank and every DAO uses these classes, so the screens get
 * the same types whichever bank is open.
 */
public final class RoomEntities {
    /**
     * Private and empty, so RoomEntities only groups the three row types.
     */
    private RoomEntities() {
    }

    /**
     * A row of themes: `_id`, `theme` (the name), `truecount` and `falsecount`.
     */
    public static final class Theme {
        public int id;
        public String theme;
        public int trueCount;
        public int falseCount;

        public Theme(int id, String theme, int trueCount, int falseCount) {
            this.id = id;
            this.theme = theme;
            this.trueCount = trueCount;
            this.falseCount = falseCount;
        }
    }

    /**
     * A row of questions: `_id`, `t_id` (the theme), `question` (the text), `description` and `used`.
     */
    public static final class Question {
        public int id;
        public int tId;
        public String question;
        public String description;
        /**
         * markUsed sets this to 1, resetUsed sets it to 0 on every row, and getAllWithAnswers
         * keeps only rows where it is not 1.
         */
        public int used;

        public Question(int id, int tId, String question, String description, int used) {
            this.id = id;
            this.tId = tId;
            this.question = question;
            this.description = description;
            this.used = used;
        }
    }

    /**
     * A row of answers: `_id`, `q_id` (the question), `answer` (the text) and `truth` (1 for a right answer).
     */
    public static final class Answer {
        public int id;
        /**
         * fillAnswers compares this against a question's id when it sorts answers into
         * per-question lists.
         */
        public int qId;
        public String text;
        public int truth;

        public Answer(int id, int qId, String text, int truth) {
            this.id = id;
            this.qId = qId;
            this.text = text;
            this.truth = truth;
        }
    }
}
