/*
 * Holds a thanks text and a grace text with getters and setters; Card6AppRecitationsAdapter reads
 * both to fill each list row.
 */
package com.brivirix.english.muslim;

public class Card6AppRecitationClass {

    private String textThanks;
    private String textGrace;

    public Card6AppRecitationClass( String textThanks, String textGrace) {
        this.textThanks = textThanks;
        this.textGrace = textGrace;

    }




    public void setTextThanks(String textThanks) {
        this.textThanks = textThanks;
    }

    public void setTextGrace(String textGrace) {
        this.textGrace = textGrace;
    }



    public String getTextThanks() {
        return textThanks;
    }

    public String getTextGrace() {
        return textGrace;
    }


}
