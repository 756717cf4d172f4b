package com.brivirix.english.muslim;

/**
 * Plain holder for one quote's id, writer and text, filled through the constructor or the setters.
 * The text accessors are named getQuote and setQuote although the field is quotes.
 */
public class Quotes {
    String id;
    private String writer, quotes;
    public Quotes (String id, String writer, String quotes) {
        this.id = id;
        this.writer = writer;
        this.quotes = quotes;
    }
    public String getId () {
        return id;
    }
    public String getWriter () {
        return writer;
    }

    public String getQuote () {
        return quotes;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setWriter (String writer) {
        this.writer = writer;
    }

    public void setQuote (String quotes) {
        this.quotes = quotes;
    }
}
