package com.torteren.app.model;

/**
 * The "profile" object of the legacy WMAPI login answer: the user's name and picture URL (Gson
 * fills the fields by these names).
 */
public class Profile {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
