/*
 * Room entity for table note_card5, one row per saved video entry with an identifier, a title, a
 * video code and an image string, keyed by an integer that Room generates.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "note_card5")
public class NoteCard5 {

    /**
     * With autoGenerate on an int key, Room treats 0 as unset on insert, so objects built with the
     * constructor get a new key from the table.
     */
    @PrimaryKey(autoGenerate = true)
    private int id ;

    private String videoID ;

    private String title ;

    private String videoCode ;

    private String image ;

    public NoteCard5(String videoID, String title, String videoCode, String image) {
        this.videoID = videoID;
        this.title = title;
        this.videoCode = videoCode;
        this.image = image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getImage() {
        return image;
    }
}
