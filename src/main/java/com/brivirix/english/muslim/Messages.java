package com.brivirix.english.muslim;

/**
 * Plain holder for a card 4 message: its id, title, text and type. type holds a number as text,
 * or null.
 */
public class Messages {
    /**
     * id is stored but has no getter. type may be null, so check it before reading it as a number.
     */
    private String id, title, message, type;

    public Messages (String id, String title, String message, String type) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.type = type;
    }

    public String getTitle () {
        return title;
    }

    public String getMessage () {
        return message;
    }

    public String getType () {
        return type;
    }
}
