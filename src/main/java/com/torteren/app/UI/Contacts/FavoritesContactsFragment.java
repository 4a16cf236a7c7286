/*
 * Shows the user's favorite contacts in a RecyclerView that switches between a two-column
 * staggered grid and a vertical list. Favorites are loaded on an io thread from ContactsProvider
 * and delivered on the main thread, but are applied only while the hosting ContactsActivity
 * reports this fragment as its active one. updateFavoriteView then pushes the shared
 * favoriteContactList into the adapter that matches mCurrentView and toggles the empty-state
 * layout. The chosen mode is stored under the "favoriteview" preference, restored in onCreateView
 * and flipped from an options menu item. setCurrentVIew must run before updateFavoriteView,
 * because only the current mode's adapter is created there.
 */
package com.torteren.app.UI.Contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.Adapter.FavoriteGridAdapter;
import com.torteren.app.Adapter.FavoriteListAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.core.BaseFragment;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Deprecated
public class FavoritesContactsFragment extends BaseFragment {
    /**
     * These are the values of mCurrentView, and they are also stored as decimal strings in the
     * "favoriteview" preference. Changing them changes how saved choices are read back.
     */
    public static final int GRID_VIEW = 0;
    public static final int LIST_VIEW = 1;
    @BindView(R.id.favorite_view)
    RecyclerView mContactFavoriteView;
    @BindView(R.id.layout_no_fav)
    LinearLayout layoutNoFav;
    /**
     * Tag for the class's name
     */
    private static final String TAG = "FavContactsFrag";

    /**
     * Holds the single shared instance handed out by getInstance. It lives in a static field, so
     * it outlives any one activity.
     */
    private static FavoritesContactsFragment mFavoriteContactsFrag;
    private RecyclerView.LayoutManager mCurrentLayoutManager;
    private RecyclerView.Adapter mCurrentAdapter;
    private Context mContext;
    private StaggeredGridLayoutManager gridLayoutManager;
    private ArrayList<ContactsProfile> favoriteContactList;
    private FavoriteGridAdapter mfavoriteContactAdapter;
    private FavoriteListAdapter mfavoriteListAdapter;
    private EditText mSearchEditText;
    private LinearLayout mSearchLayout;
    /**
     * Selects which layout manager and adapter setCurrentVIew installs; it starts as grid.
     */
    private int mCurrentView = GRID_VIEW;
    private LinearLayoutManager linearLayoutManager;

    private Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // make sure the fragment really does get retained
        setRetainInstance(true);
        // Once the activity exists, this starts a refresh, rebuilds the menu and sets the toolbar
        // title.
        onFragmentVisible();
    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FavoritesContactsFragment getInstance() {
        if (mFavoriteContactsFrag == null)
            mFavoriteContactsFrag = new FavoritesContactsFragment();

        return mFavoriteContactsFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_favorites_gridlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The list starts empty so the adapters built below get a non-null list; the async fetch
        // replaces it later.
        favoriteContactList = new ArrayList<>();
        fetchFavoriteContacts();

        // The stored value is parsed as an int, so "1" restores LIST_VIEW. When validateString
        // rejects the value, grid is used.
        String currentView = SharedPreferenceData.getInSharedPreference("favoriteview");
        if (Utility.validateString(currentView)) {
            mCurrentView = Integer.parseInt(currentView);
        } else {
            mCurrentView = GRID_VIEW;
        }

        // This must come before updateFavoriteView, which uses the adapter created here.
        setCurrentVIew(mCurrentView);

        // Registration is guarded because this retained instance can create its view more than
        // once, and EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setHasOptionsMenu(true);

        updateFavoriteView();
        return view;
    }

    /**
     * Shows the empty-state layout when the list is null or empty and hides it otherwise. It does
     * nothing once unbind has nulled layoutNoFav.
     */
    private void showNoFavScreen() {
        if (layoutNoFav != null) {
            if (favoriteContactList == null || favoriteContactList.size() == 0)
                layoutNoFav.setVisibility(View.VISIBLE);
            else
                layoutNoFav.setVisibility(View.GONE);


        }
    }

    /**
     * The grid adapter serves as the check that a view has been set up. If the view was only ever
     * shown as a list, that adapter is null and no fetch happens.
     */
    public void refresh() {
        if (mfavoriteContactAdapter != null)
            fetchFavoriteContacts();
    }

    /**
     * Builds a fresh layout manager and adapter for the chosen mode, both wrapping the current
     * favoriteContactList, and swaps them into the RecyclerView. The other mode's adapter is left
     * as it was.
     */
    private void setCurrentVIew(int currentView) {
        mCurrentView = currentView;
        if (mCurrentView == GRID_VIEW) {
            gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mfavoriteContactAdapter = new FavoriteGridAdapter(favoriteContactList, mContext);
            mContactFavoriteView.setLayoutManager(gridLayoutManager);
            mContactFavoriteView.setAdapter(mfavoriteContactAdapter);
        } else {
            linearLayoutManager = new LinearLayoutManager(mContext);
            mfavoriteListAdapter = new FavoriteListAdapter(favoriteContactList, mContext);
            mContactFavoriteView.setLayoutManager(linearLayoutManager);
            mContactFavoriteView.setAdapter(mfavoriteListAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are null; showNoFavScreen tolerates the null
        // layoutNoFav.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens when the fragment itself is destroyed, not when its view is, which
        // matches the retained-instance lifetime.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the list reference outright and then redraws the view with it.
     */
    public void setFavoriteAdapter(ArrayList<ContactsProfile> contactsProfileArrayList) {
        this.favoriteContactList = contactsProfileArrayList;
        updateFavoriteView();
    }

    /**
     * The order is: hand the list to the adapter, update the empty state, then notify so the
     * RecyclerView redraws with the new data.
     */
    private void updateFavoriteView() {
        if (mCurrentView == LIST_VIEW) {
            mfavoriteListAdapter.setContactsProfileArrayList(favoriteContactList);
            showNoFavScreen();
            mfavoriteListAdapter.notifyDataSetChanged();
        } else {
            mfavoriteContactAdapter.setContactsProfileArrayList(favoriteContactList);
            showNoFavScreen();
            mfavoriteContactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus calls this on the main thread for any posted ContactsProfile. The event's content
     * is ignored, and the current list is simply redrawn.
     */
    public void onEventMainThread(ContactsProfile contactsProfile) {
        updateFavoriteView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favorites, menu);


        // The item's title names the mode the user would switch to, for example "List View" while
        // the grid is showing.
        MenuItem currentViewMenuItem = menu.findItem(R.id.currentView);
        if (mCurrentView == GRID_VIEW) {
            currentViewMenuItem.setTitle("List View");
        } else {
            currentViewMenuItem.setTitle("Grid View");
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Toggles the mode, retitles the item to the opposite mode, rebuilds the adapter and saves
        // the new value as a string. For example, switching from grid saves "1".
        if (id == R.id.currentView) {
            ((ContactsActivity) getActivity()).updateUnReadIndicators();
            if (mCurrentView == GRID_VIEW) {
                item.setTitle("Grid View");
                mCurrentView = LIST_VIEW;
                setCurrentVIew(LIST_VIEW);
                SharedPreferenceData.putInSharedPreference("favoriteview", "" + mCurrentView);
            } else {
                item.setTitle("List View");
                mCurrentView = GRID_VIEW;
                setCurrentVIew(GRID_VIEW);
                SharedPreferenceData.putInSharedPreference("favoriteview", "" + mCurrentView);
            }
        }
        // Returns true for every item, including items whose id does not match.
        return true;
    }


    private void fetchFavoriteContacts() {
        // subscribeOn runs the provider query on an io thread and observeOn delivers the result on
        // the main thread. The order in which the two operators are called does not change which
        // thread each one governs.
        Observable.fromCallable(() -> ContactsProvider.getInstance().fetchFavoriteContacts())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ArrayList<ContactsProfile>>() {
                    // Kept so that onComplete can dispose the subscription after the single list
                    // has been emitted.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<ContactsProfile> contactsProfilesList) {
                        // The result is dropped if the fragment is detached or if the activity's
                        // active field points at another fragment. This stops a late fetch from
                        // overwriting a screen that is not showing.
                        if (getActivity() != null && ((ContactsActivity) getActivity()).active == FavoritesContactsFragment.this) {
                            favoriteContactList = contactsProfilesList;
                            updateFavoriteView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
                    }
                });
    }

    @Override
    public void onFragmentVisible() {
        if (getActivity() != null) {
            refresh();
            getActivity().invalidateOptionsMenu();
            ((ContactsActivity) getActivity()).mToolBarTitle.setText(getResources().getString(R.string.favorites_title));
        }
        super.onFragmentVisible();
    }
}
