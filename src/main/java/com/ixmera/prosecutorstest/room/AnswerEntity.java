/*
 * Plain data holder with five public fields and no methods or checks; every field starts at 0 or
 * null.
 */
package com.ixmera.prosecutorstest.room;

/**
 * A row of wrongquestions: a question answered wrongly, kept to work on (`_id`, `t_id`, `question`, `description`,
 * `used`).
 */
public class AnswerEntity {
    public int id;
    public int tId;
    public String question;
    public String description;
    public int used;
}
