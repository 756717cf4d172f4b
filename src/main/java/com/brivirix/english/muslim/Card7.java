package com.brivirix.english.muslim;

/**
 * Plain holder for a card 7 name of God: its id, the name, a YouTube video code, an image URL and
 * a description.
 */
public class Card7 {
    /**
     * id is stored but never returned; the getters expose only the other four fields.
     */
    private String id, name, videoCode, image, description;

    public Card7 (String id, String name, String videoCode, String image, String description) {
        this.id = id;
        this.name = name;
        this.videoCode = videoCode;
        this.image = image;
        this.description = description;
    }

    public String getName () {
        return name;
    }

    public String getVideoCode () {
        return videoCode;
    }

    public String getImage () {
        return image;
    }

    public String getDescription () {
        return description;
    }
}
