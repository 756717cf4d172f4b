/*
 * Holds one quote's writer and text for Cloud Firestore object mapping. It also carries the ID of
 * the document the quote came from, which the caller sets separately through setQuotesID.
 */
package com.brivirix.english.muslim;

import com.google.firebase.firestore.Exclude;

public class QuotesFirebase {
    private String writer, quotes, quotesID;
    /**
     * Firestore's object mapping needs this empty constructor to create instances before filling
     * in the fields.
     */
    public QuotesFirebase () {

    }
    public QuotesFirebase (String writer, String quotes) {
        this.writer = writer;
        this.quotes = quotes;
    }

    public String getWriter () {
        return writer;
    }

    public String getQuotes() {
        return quotes;
    }

    public void setQuotesID(String documentID){
        this.quotesID = documentID;
    }
    /**
     * Exclude keeps the document ID out of the fields Firestore writes, since the ID is the
     * document's key rather than its content.
     */
    @Exclude
    public String getQuotesID(){
        return this.quotesID;
    }
    public void setWriter (String writer) {
        this.writer = writer;
    }

    public void setQuote (String quotes) {
        this.quotes = quotes;
    }
}
