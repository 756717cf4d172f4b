/*
 * Holds the one integer that getFlag's response body is mapped into.
 */
package com.brivirix.english.muslim;

class Flag {

    int notfy;

    public int getNotfy() {
        return notfy;
    }

    public Flag(int notfy) {
        this.notfy = notfy;
    }
}
