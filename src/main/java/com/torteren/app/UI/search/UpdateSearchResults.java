package com.torteren.app.UI.search;

import com.torteren.app.model.ContactTrimData;

import java.util.List;

/**
 * A screen that fills a SearchBox with the contacts found for its current text.
 */
public interface UpdateSearchResults {

    void updateResultList(List<ContactTrimData> contactDatas);

    String getSearchText();
}
