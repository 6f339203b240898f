/*
 * Mutable holder for one history row, with public fields and no checks; unset ints stay 0 and
 * strings null.
 */
package com.ixmera.prosecutorstest.room;

/**
 * A row of history: a question answered in a test (`_id`, `t_id`, `question`, `description`, `used`).
 */
public class History {
    public int id;
    public int tId;
    public String question;
    public String description;
    public int used;
}
