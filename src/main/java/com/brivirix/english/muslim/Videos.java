package com.brivirix.english.muslim;

/**
 * Plain holder for a card 5 video: its id, title, YouTube video code and image URL.
 */
public class Videos {
    private String id, title, videoCode, image;

    public Videos (String id, String title, String videoCode, String image) {
        this.id = id;
        this.title = title;
        this.videoCode = videoCode;
        this.image = image;
    }

    public String getTitle () {
        return title;
    }

    /**
     * This is a bare YouTube video code, not a link; VideoPlayerActivity builds the embed URL from
     * such a code.
     */
    public String getVideoCode () {
        return videoCode;
    }

    public String getImage () {
        return image;
    }
}
