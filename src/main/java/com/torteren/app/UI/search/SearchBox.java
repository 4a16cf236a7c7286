/*
 * Searches contacts as the user types in a field owned by the hosting screen and shows the results
 * in a card of rows under that field. Each edit of the field passes through onTextEdited, which
 * first empties the result list and then reports the text to the SearchListener. The listener
 * fills the list back in with addSearchable and then calls updateResults, which redraws the rows
 * and shows the card only if it has rows. A tapped row empties the list and goes back to the
 * listener. The screen must call setSearch before typing is seen, and results show only after
 * updateResults.
 */
package com.torteren.app.UI.search;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.torteren.app.Extra.Utility;
import com.torteren.app.databinding.SearchOptionBinding;
import com.torteren.app.databinding.SearchboxBinding;

import java.util.ArrayList;

/**
 * Contact search under a text field of the screen (setSearch): typing more than two characters
 * asks the SearchListener to search, the results it adds (addSearchable, updateResults) are listed
 * and a tapped one goes back to the listener.
 */
public class SearchBox extends RelativeLayout {

    private static final String TAG = "SearchBox";

    /**
     * Set by the screen when the field's text came from a tapped result: that text is not
     * searched. Once the user edits it, the flag and the field's tag (the chosen number) clear.
     */
    public boolean isTappedOnSearchResultItem;
    /**
     * The text length the field had when the screen put a tapped result into it. While
     * isTappedOnSearchResultItem is set, any change that leaves the text at exactly this length is
     * ignored, for example the screen's own setText of a 10-character name when this is 10.
     */
    public int tappedResultTextLength;

    private final SearchboxBinding binding;
    /**
     * This list is the adapter's own backing list, so addSearchable and clearResults change what
     * the adapter shows. The change is drawn at the next notifyDataSetChanged in updateResults.
     */
    private final ArrayList<SearchResult> searchables = new ArrayList<>();
    private final ArrayAdapter<SearchResult> resultAdapter;
    private EditText searchField;
    private SearchListener searchListener;
    private MenuListener menuListener;

    public SearchBox(Context context) {
        this(context, null);
    }

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The last argument, true, attaches the inflated layout to this view, so the box has no
        // layout of its own beyond searchbox.
        binding = SearchboxBinding.inflate(LayoutInflater.from(context), this, true);
        // The resource id is 0 because getView below builds every row itself, so ArrayAdapter's
        // default TextView inflation is never used.
        resultAdapter = new ArrayAdapter<SearchResult>(context, 0, searchables) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is bound again rather than inflated, which keeps scrolling cheap;
                // a new row is inflated without being attached, because the ListView adds it
                // itself.
                SearchOptionBinding row = convertView == null
                        ? SearchOptionBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                        : SearchOptionBinding.bind(convertView);
                String title = getItem(position).getTitle();
                row.title.setText(title);
                row.icon.setText(Utility.getPlaceHolderText(title));
                return row.getRoot();
            }
        };
        binding.results.setAdapter(resultAdapter);
        binding.results.setOnItemClickListener((parent, view, position, id) -> {
            // The result is read before clearResults, which empties the list the position indexes
            // into; reading it after the clear would fail.
            SearchResult result = searchables.get(position);
            clearResults();
            if (searchListener != null) searchListener.onResultClick(result);
        });
        binding.materialMenuButton.setOnClickListener(view -> {
            if (menuListener != null) menuListener.onMenuClick();
        });
        binding.cvResults.setVisibility(GONE);
        binding.pb.setVisibility(GONE);
    }

    /** The screen's own field whose text is searched. */
    public void setSearch(EditText editText) {
        searchField = editText;
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTextEdited(s.toString());
            }
        });
    }

    private void onTextEdited(String term) {
        if (isTappedOnSearchResultItem) {
            // For a name of 10 characters, the echo of length 10 returns here. Typing an 11th
            // character goes on: the flag drops, the tag holding the chosen number is emptied, and
            // a normal search follows.
            if (term.length() == tappedResultTextLength) return;
            isTappedOnSearchResultItem = false;
            searchField.setTag("");
        }
        // Old results are removed on every real edit, so rows never show for text that no longer
        // matches.
        clearResults();
        if (searchListener == null) return;
        searchListener.onSearchTermChanged(term);
        // Only the trimmed text decides the case. "  " counts as cleared, "ab" only reports the
        // term, and " abc" (3 after trimming) searches; onSearch still gets the untrimmed " abc".
        if (term.trim().isEmpty()) {
            searchListener.onSearchCleared();
        } else if (term.trim().length() > 2) {
            Utility.showLog(TAG, "searching " + term.trim());
            searchListener.onSearch(term);
        }
    }

    public String getSearchText() {
        // Returns an empty string until setSearch has supplied a field.
        return searchField == null ? "" : searchField.getText().toString();
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void setMenuListener(MenuListener listener) {
        menuListener = listener;
    }

    public void addSearchable(SearchResult result) {
        searchables.add(result);
    }

    /** Lists the results added since the last clear. */
    public void updateResults() {
        resultAdapter.notifyDataSetChanged();
        // The card is hidden when the list is empty, so clearing also hides it.
        binding.cvResults.setVisibility(searchables.isEmpty() ? GONE : VISIBLE);
    }

    public void clearResults() {
        searchables.clear();
        updateResults();
    }

    /** Shows the box; the screen's menu item id only placed the reveal animation. */
    public void revealFromMenuItem(int id, Activity activity) {
        setVisibility(VISIBLE);
        if (searchListener != null) searchListener.onSearchOpened();
    }

    public void hideCircularly(Activity activity) {
        // Results are cleared before the box hides, so reopening it never shows rows from the last
        // search.
        clearResults();
        setVisibility(GONE);
        if (searchListener != null) searchListener.onSearchClosed();
    }

    public interface SearchListener {
        void onSearchOpened();

        void onSearchClosed();

        void onSearch(String searchTerm);

        void onSearchTermChanged(String term);

        void onSearchCleared();

        void onResultClick(SearchResult result);
    }

    public interface MenuListener {
        void onMenuClick();
    }
}
