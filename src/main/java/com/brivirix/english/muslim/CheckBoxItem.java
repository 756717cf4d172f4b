/*
 * Holds a text label and a checked flag for one check box row; both fields are read and replaced
 * only through the getters and setters.
 */
package com.brivirix.english.muslim;

public class CheckBoxItem {

    private String checkBoxText;
    /**
     * The false initializer never shows, since the only constructor always assigns the flag.
     */
    private boolean checkBoxState = false;

    //constructor
    public CheckBoxItem(String checkBoxText, boolean checkBoxState) {
        this.checkBoxText = checkBoxText;
        this.checkBoxState = checkBoxState;
    }

    //setters
    public void setCheckBoxText(String checkBoxText) {
        this.checkBoxText = checkBoxText;
    }

    public void setCheckBoxState(boolean checkBoxState) {
        this.checkBoxState = checkBoxState;
    }

    //getters
    public String getCheckBoxText() {
        return checkBoxText;
    }

    public boolean isCheckBoxState() {
        return checkBoxState;
    }
}
