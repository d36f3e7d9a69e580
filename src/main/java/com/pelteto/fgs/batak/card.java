/*
 * Plain data holder for one card: an id, a card_type, a card_value and a played flag, with getters
 * and setters that do no checks.
 */
package com.pelteto.fgs.batak;

public class card {

    /**
     * Boxed Boolean, so it can be null, and unboxing a null value in a boolean condition throws
     * NullPointerException.
     */
    Boolean is_played;

    int id;
    int card_type;
    int card_value; // 1 as 2 iki ... 10 onluk 11 vale 12 kız 13 papaz

    public card(int id, int card_type, int card_value, Boolean is_played) {
        this.id = id;
        this.card_type = card_type;
        this.card_value = card_value;
        this.is_played = is_played;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getIs_played() {
        return is_played;
    }

    public void setIs_played(Boolean is_played) {
        this.is_played = is_played;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getCard_value() {
        return card_value;
    }

    public void setCard_value(int card_value) {
        this.card_value = card_value;
    }
}
