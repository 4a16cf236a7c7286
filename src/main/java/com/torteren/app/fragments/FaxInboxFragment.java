package com.torteren.app.fragments;

import com.torteren.app.core.BaseFragment;

/**
 * The fax inbox tab. Only its callback type is here so far: screens that start a load pass a
 * DataLoadedEvent and are told when the data has arrived.
 */
public class FaxInboxFragment extends BaseFragment {

    public interface DataLoadedEvent {
        void dataLoaded();
    }
}
