package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "note_card2")
public class NoteCard2 {

    /**
     * A new object keeps 0 here, and insert binds it through nullif(?, 0) so SQLite assigns the
     * key. getAllNotes then sets the stored value through setId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id ;

    private String quotesID ;

    private String writer ;

    private String quotes ;

    public NoteCard2(String quotesID, String writer, String quotes) {
        this.quotesID = quotesID;
        this.writer = writer;
        this.quotes = quotes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuotesID(String quotesID) {
        this.quotesID = quotesID;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setQuotes(String quotes) {
        this.quotes = quotes;
    }

    public int getId() {
        return id;
    }

    public String getQuotesID() {
        return quotesID;
    }

    public String getWriter() {
        return writer;
    }

    public String getQuotes() {
        return quotes;
    }
}
