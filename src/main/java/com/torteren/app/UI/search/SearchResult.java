package com.torteren.app.UI.search;

/**
 * One row of the search box's result list: the contact id it stands for and the name shown.
 */
public class SearchResult {

    private final String id;
    private final String title;

    public SearchResult(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
