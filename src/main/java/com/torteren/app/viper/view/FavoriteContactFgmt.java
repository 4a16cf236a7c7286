/*
 * Loads favourite contacts through the presenter and shows them in one RecyclerView, either as a
 * two-column staggered grid or as a linear list. The presenter owns the current layout type. A tap
 * on the menu item calls viewChanged, and the presenter answers through the show methods and
 * updateMenuView. updateMenuView stores the new title and invalidates the options menu, so
 * onCreateOptionsMenu runs again and applies it.
 */
package com.torteren.app.viper.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.Adapter.FavoriteGridAdapter;
import com.torteren.app.Adapter.FavoriteListAdapter;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.R;
import com.torteren.app.viper.contract.FavoriteContactContract;
import com.torteren.app.viper.presenter.FavoriteFgmtPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites for picking a number (grid or list, switched from the menu); the adapters send a
 * tapped number on the bus as CallEvents.NumberSelected.
 */
public class FavoriteContactFgmt extends Fragment implements FavoriteContactContract.View {

    @BindView(R.id.favorite_view)
    RecyclerView mContactFavoriteView;
    private Unbinder unbinder;
    private FavoriteContactContract.Presenter presenter;
    /**
     * The menu title names the layout the toggle switches to.
     */
    private String menuViewName;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_gridlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without this, the fragment's items are not added to the activity's menu.
        setHasOptionsMenu(true);
        presenter = new FavoriteFgmtPresenter(this);
        presenter.loadFavoriteList();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favorites, menu);
        MenuItem item = menu.findItem(R.id.currentView);
        // Until the presenter has sent a title, the item keeps the one from the menu resource.
        if (item != null && menuViewName != null) {
            item.setTitle(menuViewName);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.currentView) {
            presenter.viewChanged();
            // Returning true marks the tap as handled, so it is not passed on.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFavorites(List<ContactsProfile> profiles) {
        // View type 0 selects the grid; any other value selects the list.
        if (presenter.getViewType() == 0) {
            // Copied into an ArrayList because both adapters take that type.
            showStaggeredView(new ArrayList<>(profiles));
        } else {
            showListView(new ArrayList<>(profiles));
        }
    }

    @Override
    public void showStaggeredView(ArrayList<ContactsProfile> profiles) {
        // Skipped once the view is destroyed and the bindings are cleared.
        if (mContactFavoriteView == null) return;
        // The layout manager and the adapter are both replaced, so a switch rebuilds every row.
        mContactFavoriteView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mContactFavoriteView.setAdapter(new FavoriteGridAdapter(profiles, getContext()));
    }

    @Override
    public void showListView(ArrayList<ContactsProfile> profiles) {
        if (mContactFavoriteView == null) return;
        mContactFavoriteView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContactFavoriteView.setAdapter(new FavoriteListAdapter(profiles, getContext()));
    }

    @Override
    public void updateMenuView(String viewName) {
        menuViewName = viewName;
        // When the fragment has no activity, the title is only stored and is applied the next time
        // the menu is created.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
