package com.brivirix.english.muslim;

/**
 * Plain holder for a verse and its id, as shown on card 1. Retrofit's Gson fills the fields by
 * name.
 */
public class Verses {
    private String id, verse;

    /**
     * Both values are stored as given, null included.
     */
    public Verses (String id, String verse) {
        this.id = id;
        this.verse = verse;
    }

    public String getVerse () {
        return verse;
    }
}
