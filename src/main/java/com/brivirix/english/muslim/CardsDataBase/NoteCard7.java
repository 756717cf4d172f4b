/*
 * Room entity for table note_card7, holding a video identifier, a name, a video code, an image
 * string and a description per row, keyed by an integer that Room generates on insert.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "note_card7")
public class NoteCard7 {

    /**
     * Starts at 0 because the constructor leaves it out, and Room reads 0 as meaning no key yet
     * when inserting. Since the constructor takes no id, Room fills it in through setId when it
     * reads rows back.
     */
    @PrimaryKey(autoGenerate = true)
    private int id ;

    private String videoID ;

    private String name ;

    private String videoCode ;

    private String image ;

    private String description ;

    public NoteCard7(String videoID, String name, String videoCode, String image, String description) {
        this.videoID = videoID;
        this.name = name;
        this.videoCode = videoCode;
        this.image = image;
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getName() {
        return name;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
