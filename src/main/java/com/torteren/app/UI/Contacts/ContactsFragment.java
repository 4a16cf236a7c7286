/*
 * Shows the contact list inside ContactsActivity, backed by a cursor held in the activity's
 * mContactsCursor field. Search, menu actions, event-bus posts and background queries replace that
 * cursor and then call refreshContacts. refreshContacts posts to the main thread, where the
 * adapter takes the current cursor and rebuilds its rows, and the empty-state panel is shown or
 * hidden. Which contacts are queried follows the "contact_type_display" preference (local, server
 * or all); the overflow menu writes this preference and mirrors it in its checkmarks, falling back
 * to server contacts when READ_CONTACTS is not granted.
 */
package com.torteren.app.UI.Contacts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flurry.android.FlurryAgent;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.fragments.FaxInboxFragment;
import com.torteren.app.helpers.PermissionsHelper;
import com.squareup.picasso.Picasso;
import com.turingtechnologies.materialscrollbar.AlphabetIndicator;
import com.turingtechnologies.materialscrollbar.INameableAdapter;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class  ContactsFragment extends BaseFragment {
	private static final String TAG = "ContactsFragment";
	/**
	 * Request code checked in onActivityResult; only a RESULT_OK reply with this code reloads all
	 * contacts.
	 */
	private static final int IMPORTED_CONTACT = 200;

	/**
	 * Circle colors for rows without an image, chosen by position modulo the array length. With
	 * seven colors, row 9 uses index 2 (color3), and the pattern repeats every seven rows.
	 */
	public static int[] placeHolderColors = {R.color.color1, R.color.color2,
		R.color.color3, R.color.color4, R.color.color5, R.color.color6,
		R.color.color7};

	@BindView(R.id.contact_list)
	RecyclerView mContactsListView;
	@BindView(R.id.search_et)
	EditText mSearchEditText;
	@BindView(R.id.search_contact_ll)
	RelativeLayout mSearchLayout;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefresh;
	@BindView(R.id.iv_clear_text)
	ImageView mClearSearchTV;
	@BindView(R.id.layout_no_contact)
	LinearLayout layoutNoContact;

	@BindView(R.id.touchScrollBar)
	TouchScrollBar touchScrollBar;

	private Context mContext;
	private ContactsActivity mActivity;
	private ContactFragAdapter mContactsAdapter;

	private ContactsFragment mContactsFragment;

	private Unbinder unbinder;

	/**
	 * Menu captured in onCreateOptionsMenu. It stays null until the menu is inflated while the
	 * fragment is visible, so menu code checks it first.
	 */
	private Menu mMenu;

	public static ContactsFragment newInstance() {
		return new ContactsFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Keeps this instance across configuration changes, so onCreateView can run again on the
		// same object with its fields intact. onFragmentVisible then updates the toolbar once the
		// activity exists.
		setRetainInstance(true);
		onFragmentVisible();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		Utility.showLog(TAG, "onCreateView");
		((ContactsActivity) getActivity()).showToolbar();
		mContext = getActivity();
		// mActivity must be set before the adapter is built below, because the adapter constructor
		// reads mActivity.mContactsCursor.
		mActivity = (ContactsActivity) getActivity();
		View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
		unbinder = ButterKnife.bind(this, rootView);

		mContactsAdapter = new ContactFragAdapter();
		mContactsListView.setAdapter(mContactsAdapter);
		mContactsListView.setLayoutManager(new LinearLayoutManager(mContext));

		// While the scroll bar is dragged, the alphabet indicator asks the adapter for the letter
		// to show through getCharacterForElement.
		touchScrollBar.setIndicator(new AlphabetIndicator(mContext),true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			mSwipeRefresh.setColorSchemeColors(getActivity().getColor(R.color.colorIcons));

		mSwipeRefresh.setEnabled(true);

		mContactsListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the list still handle the touch and scroll; the listener
				// only dismisses the keyboard.
				hideKeyboard(v);
				return false;
			}
		});

		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner stops at once rather than running until the load ends. The
				// isContactLoading flag keeps a second pull from starting another server request
				// while the flag is set.
				mSwipeRefresh.setRefreshing(false);
				if (mActivity.isContactLoading()) return;
				mActivity.setContactLoading(true);
				mActivity.requestServerContacts(new FaxInboxFragment.DataLoadedEvent() {
					@Override
					public void dataLoaded() {
						// The callback can arrive after the fragment has detached, so views are
						// touched only while an activity is attached.
						if (getActivity() != null) {
							mSwipeRefresh.setRefreshing(false);
						}
					}
				});

			}
		});

		mClearSearchTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// An empty search box closes the search bar. A non-empty box is cleared and the
				// list is requeried with an empty term for the current display type, leaving the
				// bar open.
				Editable textEntered = mSearchEditText.getText();
				if (textEntered == null) {
					hideSearchLayout();
					return;
				}
				String searchString = textEntered.toString();

				if (searchString.isEmpty()) {
					hideSearchLayout();
				}

				if (textEntered == null || searchString.isEmpty())
					return;

				mSearchEditText.setText("");

				mActivity.mContactsCursor = ContactsProvider.getInstance().fetchSearchedContact(mContext, "",
						SharedPreferenceData.getInSharedPreference("contact_type_display"));

				refreshContacts();
			}
		});

		// A retained instance can pass through onCreateView more than once, and EventBus rejects
		// registering the same subscriber twice, so registration is guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		setHasOptionsMenu(true);

		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Every keystroke runs a query here, and fetchSearchedContact returns its cursor
				// directly to this caller.
				searchContacts(charSequence);
			}

			@Override
			public void afterTextChanged(Editable editable) {


			}
		});


		return rootView;
	}

	/**
	 * Trims only for the emptiness test: "  " counts as blank and queries with "", while "  al" is
	 * passed untrimmed. An empty term restores the unfiltered list for the current display type.
	 */
	public void searchContacts(CharSequence charSequence) {


		if (charSequence.toString() != null && !charSequence.toString().trim().isEmpty()) {
			String str = charSequence.toString();
			mActivity.mContactsCursor = ContactsProvider.getInstance().fetchSearchedContact(mContext, str,
					SharedPreferenceData.getInSharedPreference("contact_type_display"));
			refreshContacts();
		} else {
			mActivity.mContactsCursor = ContactsProvider.getInstance().fetchSearchedContact(mContext, "",
					SharedPreferenceData.getInSharedPreference("contact_type_display"));
			refreshContacts();
		}
	}

	/**
	 * Closes the soft keyboard for the window that holds the given view.
	 */
	private void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Need this method to show previous search results
	 */

	@Override
	public void onStart() {
		super.onStart();
		showPreviousSearch();
	}

	/**
	 * Reapplies the text still in the search box when the search bar is open; when the bar is
	 * hidden, the list is left as is.
	 */
	public void showPreviousSearch() {
		if (isSearchLayoutVisible()) {
			searchContacts(mSearchEditText.getText().toString());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Utility.showLog(TAG, "onActivityResult");

		// After a successful import, all contacts are reloaded whatever the display preference,
		// and a new adapter is installed instead of calling refreshContacts.
		if (requestCode == IMPORTED_CONTACT) {
			if (resultCode == Activity.RESULT_OK) {

				// The query runs on subscription, on the io scheduler, and the cursor is delivered on
				// the main thread.
				Observable.fromCallable(() -> ContactsProvider.getInstance().fetchAllContacts(mContext))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
						.subscribe(new Observer<Cursor>() {
							Disposable mDisposable;

							@Override
							public void onSubscribe(Disposable d) {
								mDisposable = d;
							}

							@Override
							public void onNext(Cursor cursor) {
								mActivity.mContactsCursor = cursor;
								// The new adapter reads the freshly stored cursor in its
								// constructor, so the assignment above must come first.
								mContactsAdapter = new ContactFragAdapter();
								mContactsListView.setAdapter(mContactsAdapter);
							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onComplete() {
								// Disposes the subscription once the single cursor has been
								// delivered.
								if (mDisposable != null && !mDisposable.isDisposed())
									mDisposable.dispose();

							}
						});
			}
		}
	}

	/**
	 * EventBus calls this method, by its onEvent name, whenever a ContactsProfile is posted. The
	 * posted object is not read; it only triggers a reload that matches the display preference,
	 * and any value other than local or server loads all contacts.
	 */
	@SuppressWarnings({"unused", "RedundantSuppression"})
	public void onEvent(ContactsProfile contactsProfile) {
		// Rewinds the current cursor, which must already be set when the event arrives.
		mActivity.mContactsCursor.moveToFirst();

		switch (SharedPreferenceData.getInSharedPreference("contact_type_display")) {
			case "local_contacts":
				fetchLocalContactsRequest();
				break;

			case "server_contacts":
				fetchServerContactsRequest();
				break;

			default:
				fetchAllContactsRequest();
		}
	}


	/**
	 * Updates preferences from the permission state on the calling thread, then posts the adapter
	 * update to the main looper. The cursor used there is whatever mActivity.mContactsCursor holds
	 * when the runnable runs, not when this method was called.
	 */
	protected synchronized void refreshContacts() {

		if (getActivity() != null) {
			// Without READ_CONTACTS the display type is forced to server contacts; with it, local
			// syncing is switched on.
			if (!PermissionsHelper.INSTANCE.checkPermission(getActivity(),
					Manifest.permission.READ_CONTACTS)) {
				SharedPreferenceData.putInSharedPreference("contact_type_display", "server_contacts");
			} else {
				SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true");
			}
		}

		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				Utility.showLog(TAG, "Refreshing Contacts");
				// The bound views are null after onDestroy unbinds them, so a post that arrives
				// late does nothing.
				if (mContactsListView != null) {
					// setmCursor must run before showNoContactScreen, which reads the adapter's
					// cursor and row count.
					mContactsAdapter.setmCursor(mActivity.mContactsCursor);
					showNoContactScreen();
					mContactsAdapter.notifyDataSetChanged();
				}
			}
		});

	}


	@Override
	public void onResume() {
		super.onResume();
		Utility.showLog(TAG, "onResume");
		FlurryAgent.logEvent("ContactsFragment");
		// Picks up whatever cursor mActivity.mContactsCursor holds at resume.
		refreshContacts();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (isVisible()) {
			// Inflates only when the menu is empty or holds a single item, so a menu that already
			// has more items is left alone. The menu reference is kept only in that case.
			if (menu.size() == 0 || menu.size() == 1) {
				mMenu = menu;
				menu.clear();
				inflater.inflate(R.menu.menu_contacts, menu);
			}
		}
		// Runs even when nothing was inflated, and changes nothing unless mMenu holds all three
		// display items.
		setOverflowMenu();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_contacts_search:
				// The search item toggles. Opening shows the bar with the keyboard; closing clears
				// the text and requeries with an empty term.
				if (mSearchLayout.getVisibility() != View.VISIBLE) {
					mSearchLayout.setVisibility(View.VISIBLE);
					mSearchEditText.requestFocus();
					Utility.showKeyboard(mSearchEditText);
				} else {
					mSearchEditText.setText("");
					mSearchLayout.setVisibility(View.GONE);
					mActivity.mContactsCursor = ContactsProvider.getInstance().fetchSearchedContact(mContext, "",
							SharedPreferenceData.getInSharedPreference("contact_type_display"));
					refreshContacts();
				}
				break;
			case R.id.menu_contacts_add:
				Intent i = new Intent(mContext, AddNewContactActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
				break;
			case R.id.menu_group_add:
				Toast.makeText(mContext, "Groups Add",
						Toast.LENGTH_SHORT).show();
				break;
			case R.id.menu_server_contacts:
				Toast.makeText(mContext,
						R.string.contacts_show_phonecom, Toast.LENGTH_SHORT).show();
				if (mMenu != null) {
					mMenu.findItem(R.id.menu_all_contacts).setChecked(false);
					mMenu.findItem(R.id.menu_local_contacts).setChecked(false);
					mMenu.findItem(R.id.menu_server_contacts).setChecked(true);
				}
				// The server view turns local syncing off; the all and local views turn it on.
				SharedPreferenceData.putInSharedPreference("contact_type_display", "server_contacts");
				SharedPreferenceData.putInSharedPreference("sync_local_contacts", "false");
				((ContactsActivity) getActivity()).getServerContacts();
				break;
			case R.id.menu_all_contacts:
				SharedPreferenceData.putInSharedPreference("contact_type_display", "all_contacts");
				if (mMenu != null) {
					mMenu.findItem(R.id.menu_all_contacts).setChecked(true);
					mMenu.findItem(R.id.menu_local_contacts).setChecked(false);
					mMenu.findItem(R.id.menu_server_contacts).setChecked(false);
				}
				// Without READ_CONTACTS, requestLocalContacts is called and the method returns
				// early. The saved "all_contacts" preference stays, but the list is not reloaded
				// here.
				if (!PermissionsHelper.INSTANCE.checkPermission(getActivity(),
						Manifest.permission.READ_CONTACTS)) {
					((ContactsActivity) getActivity()).requestLocalContacts();
					return true;
				} else {
					Toast.makeText(mContext,
							R.string.contacts_show_all, Toast.LENGTH_SHORT).show();
				}

				SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true");
				((ContactsActivity) getActivity()).getAllContacts();
				break;
			case R.id.menu_local_contacts:
				Toast.makeText(mContext,
						R.string.contacts_show_device, Toast.LENGTH_SHORT).show();
				// The preference is written before the permission check, so a failed check still
				// leaves "local_contacts" saved. The menu checkmarks are updated only once
				// permission is present.
				SharedPreferenceData.putInSharedPreference("contact_type_display", "local_contacts");
				if (!PermissionsHelper.INSTANCE.checkPermission(getActivity(),
						Manifest.permission.READ_CONTACTS)) {
					((ContactsActivity) getActivity()).requestLocalContacts();
					return true;
				}
				if (mMenu != null) {
					mMenu.findItem(R.id.menu_all_contacts).setChecked(false);
					mMenu.findItem(R.id.menu_local_contacts).setChecked(true);
					mMenu.findItem(R.id.menu_server_contacts).setChecked(false);
				}
				SharedPreferenceData.putInSharedPreference("contact_type_display", "local_contacts");
				SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true");
				((ContactsActivity) getActivity()).getLocalContacts();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinding nulls the bound views, which the posted runnable in refreshContacts checks
		// before touching the list.
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Adapter rows come from the cursor: the row count is the cursor's count, and each bind reads
	 * the profile at its position through ContactsProvider. The adapter also supplies letters for
	 * the scroll indicator.
	 */
	class ContactFragAdapter extends RecyclerView.Adapter implements INameableAdapter {
		private Cursor mCursor;
		/**
		 * Filled by getContactList on each cursor change; binding and clicks read the cursor
		 * directly instead.
		 */
		private List<ContactsProfile> contactsProfileList = new ArrayList<ContactsProfile>();
		private int rowCount = 1;

		public ContactFragAdapter() {
			mCursor = mActivity.mContactsCursor;
			// A null cursor gives zero rows.
			rowCount = mCursor != null ? mCursor.getCount() : 0;
			getContactList(mCursor, rowCount);
		}

		/**
		 * Replaces the cursor and row count. Callers must notify the adapter afterwards, as
		 * refreshContacts does.
		 */
		public void setmCursor(Cursor mCursor) {
			this.mCursor = mCursor;
			rowCount = this.mCursor != null ? mCursor.getCount() : 0;
			getContactList(mCursor, rowCount);
		}

		private void getContactList(Cursor mCursor, int rowCount) {
			for (int i = 0; i < rowCount; i++)
				contactsProfileList.add(ContactsProvider.getInstance().getProfile(mCursor, i));
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, viewGroup, false);
			return new ViewHolder(view);
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder h, int position) {
			final ViewHolder holder = (ViewHolder) h;
			// Rows are recycled, so the image and initials visibility are reset before this
			// contact's values are applied.
			holder.mProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.profile_pic_placeholder));
			holder.mShortName.setVisibility(View.VISIBLE);
			ContactsProfile contactsProfile = ContactsProvider.getInstance().getProfile(mCursor, position);
			// A contact with a usable image URL shows the loaded picture and hides the initials
			// circle. Otherwise the initials circle shows, colored by position.
			if (Utility.validateString(contactsProfile.getImageUrl())) {
				//Load image from url
				holder.mProfileImage.setVisibility(View.VISIBLE);
				Picasso.get()
						.load(contactsProfile.getImageUrl())
						.into(holder.mProfileImage);

				holder.mShortName.setVisibility(View.INVISIBLE);
			} else {
				holder.mProfileImage.setVisibility(View.INVISIBLE);
				holder.mShortName.setVisibility(View.VISIBLE);
				//Placeholder circle color
				int index = position % placeHolderColors.length;
				holder.mShortName.setCircleColor(getResources().getColor(placeHolderColors[index]));
			}

			// A contact-from value of 1 shows the server-contact marker; any other value hides it.
			if (contactsProfile.getContactFrom() == 1) {
				holder.mIsServerContact.setVisibility(View.VISIBLE);
			} else {
				holder.mIsServerContact.setVisibility(View.INVISIBLE);
			}

			//Setting name content.
			if (contactsProfile.getEscapedName() == null || contactsProfile.getEscapedName().isEmpty()) {
				holder.mFirstLetter.setText("#");
				holder.mFullName.setText("Unknown Name");
				holder.mShortName.setText("#");
			} else {
				// The header shows the whole uppercased header name if it begins with a letter,
				// and "#" otherwise. For a header name "b", the row shows "B".
				if (Character.isLetter(contactsProfile.getHeaderName().toUpperCase().charAt(0))) {
					holder.mFirstLetter.setText("" + contactsProfile.getHeaderName().toUpperCase());
				} else {
					holder.mFirstLetter.setText("#");
				}
				holder.mFullName.setText(contactsProfile.getEscapedName());
				holder.mShortName.setText(Utility.getShortName(contactsProfile.getEscapedName()));
			}

			// The section header is hidden when the previous row's trimmed header name starts with
			// the same letter, ignoring case. After "alice", "Adam" hides its header, while "Bob"
			// or any row with a blank header name shows it. Row 0 always shows its header.
			if (position != 0) {
				//Hide the section letter when it matches the previous contact's
				if (ContactsProvider.getInstance().getProfile(mCursor, (position - 1)).getHeaderName() != null
						&& ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName() != null
						&& !ContactsProvider.getInstance().getProfile(mCursor, (position - 1)).getHeaderName().trim().equals("")
						&& !ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName().trim().equals("")
						&& ContactsProvider.getInstance().getProfile(mCursor, (position - 1)).getHeaderName().trim().toUpperCase().charAt(0)
						== ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName().trim().toUpperCase().charAt(0)) {
					holder.mFirstLetter.setVisibility(View.GONE);
				} else {
					holder.mFirstLetter.setVisibility(View.VISIBLE);
				}
			} else {
				holder.mFirstLetter.setVisibility(View.VISIBLE);
			}

			// The position is read at click time rather than captured at bind time, so the profile
			// matches the row's current place. Clicks while the row has no adapter position are
			// ignored.
			holder.mContactLayout.setOnClickListener(v -> {
				if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
					return;
				ContactsProfile contactsProfile1 = ContactsProvider.getInstance().getProfile(mCursor, holder.getAdapterPosition());
				mActivity.showContactDetails(contactsProfile1.getId());
			});

			holder.mFullName.setOnClickListener(v -> {
				if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
					return;
				ContactsProfile contactsProfile1 = ContactsProvider.getInstance().getProfile(mCursor, holder.getAdapterPosition());
				mActivity.showContactDetails(contactsProfile1.getId());
			});
		}

		@Override
		public int getItemCount() {
			return rowCount;
		}

		@Override
		public Character getCharacterForElement(int element) {
			char newChar = ' ';
			if (null != mCursor && mCursor.getCount() > 0) {
				String str = Utility.getShortName(ContactsProvider.getInstance().getProfile(mCursor, element).getEscapedName());
				if (!str.isEmpty()) {
					newChar = str.charAt(0);
				} else {
					return newChar;
				}
			}
			return newChar;
		}

		/**
		 * Holds references for list view components
		 */
		class ViewHolder extends RecyclerView.ViewHolder {

			/**
			 * These fields are filled by the generated binding class when ButterKnife.bind runs in
			 * the constructor, and cleared by that class's unbind.
			 */
			@BindView(R.id.contact_first_letter)
			TextView mFirstLetter;

			@BindView(R.id.contact_name)
			TextView mFullName;

			@BindView(R.id.contact_shortname)
			CircularTextView mShortName;

			@BindView(R.id.list_item_divider)
			View mListItemDivider;

			@BindView(R.id.contact_image)
			ImageView mProfileImage;

			@BindView(R.id.contact_item)
			RelativeLayout mContactLayout;

			@BindView(R.id.is_server_contact)
			ImageView mIsServerContact;

			View parent;

			public ViewHolder(View v) {
				super(v);
				parent = v;

				ButterKnife.bind(this, v);
			}
		}
	}

	/**
	 * Null-safe, so it can be called before the view is created.
	 */
	public boolean isSearchLayoutVisible() {
		return mSearchLayout != null && mSearchLayout.getVisibility() == View.VISIBLE;
	}

	public void hideSearchLayout() {
		hideKeyboard(mSearchEditText);
		mSearchLayout.setVisibility(View.GONE);
	}

	public boolean isSearchTextPresent() {
		return !mSearchEditText.getText().toString().isEmpty();
	}

	public void clearSearchText() {
		mSearchEditText.setText("");
	}

	private void showNoContactScreen() {

		// The empty panel shows when there is no cursor, or when there are zero rows and no load
		// is running. Zero rows during a load keep the panel hidden until the load ends.
		if (mContactsAdapter.mCursor == null || (mContactsAdapter.rowCount == 0 && !mActivity.isContactLoading())) {
			layoutNoContact.setVisibility(View.VISIBLE);
		} else {
			layoutNoContact.setVisibility(View.GONE);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser)
			Utility.hideKeyboard(mSearchEditText);

		// The hint can arrive before the view exists, so the adapter is touched only once the view
		// has been created.
		if (getView() != null) {
			if (isVisibleToUser) {
				showNoContactScreen();
				mContactsAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		setOverflowMenu();
		super.onPrepareOptionsMenu(menu);
	}

	public void setOverflowMenu() {
		String menuSharedPreferences = SharedPreferenceData.getInSharedPreference("contact_type_display");

		// Without READ_CONTACTS the checkmarks show server contacts, but the saved preference is
		// not changed here.
		if (!PermissionsHelper.INSTANCE.checkPermission(getActivity(),
				Manifest.permission.READ_CONTACTS)) {
			menuSharedPreferences = "server_contacts";
		}

		if (mMenu != null) {
			if (mMenu.findItem(R.id.menu_all_contacts) != null && mMenu.findItem(R.id.menu_local_contacts) != null &&
					mMenu.findItem(R.id.menu_server_contacts) != null) {
				switch (menuSharedPreferences) {
					// default sits with "all_contacts", so any unknown value checks the
					// all-contacts item.
					default:
					case "all_contacts":
						mMenu.findItem(R.id.menu_all_contacts).setChecked(true);
						mMenu.findItem(R.id.menu_local_contacts).setChecked(false);
						mMenu.findItem(R.id.menu_server_contacts).setChecked(false);
						break;

					case "local_contacts":
						mMenu.findItem(R.id.menu_all_contacts).setChecked(false);
						mMenu.findItem(R.id.menu_local_contacts).setChecked(true);
						mMenu.findItem(R.id.menu_server_contacts).setChecked(false);
						break;

					case "server_contacts":
						mMenu.findItem(R.id.menu_all_contacts).setChecked(false);
						mMenu.findItem(R.id.menu_local_contacts).setChecked(false);
						mMenu.findItem(R.id.menu_server_contacts).setChecked(true);
						break;
				}
			}
		}
	}

	/**
	 * The three fetch*Request methods differ only in the query and the "sync_local_contacts"
	 * value. The query runs on the io scheduler once subscribed.
	 */
	public void fetchAllContactsRequest() {
		// Each fetch stores the new cursor in the activity and calls refreshContacts, which
		// re-reads that cursor on the main thread.
		SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true");
		Observable.fromCallable(() -> ContactsProvider.getInstance().fetchAllContacts(mContext))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<Cursor>() {
					Disposable mDisposable;

					@Override
					public void onSubscribe(Disposable d) {
						mDisposable = d;
					}

					@Override
					public void onNext(Cursor cursor) {
						mActivity.mContactsCursor = cursor;
						refreshContacts();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						if (mDisposable != null && !mDisposable.isDisposed())
							mDisposable.dispose();
					}
				});
	}

	private void fetchServerContactsRequest() {

		SharedPreferenceData.putInSharedPreference("sync_local_contacts", "false");
		Observable.fromCallable(() -> ContactsProvider.getInstance().fetchAllServerContactsWithExtensionId(mContext))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<Cursor>() {
					Disposable mDisposable;

					@Override
					public void onSubscribe(Disposable d) {
						mDisposable = d;
					}

					@Override
					public void onNext(Cursor cursor) {
						mActivity.mContactsCursor = cursor;
						refreshContacts();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						if (mDisposable != null && !mDisposable.isDisposed())
							mDisposable.dispose();
					}
				});
	}

	public void fetchLocalContactsRequest() {
		SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true");
		Observable.fromCallable(() -> ContactsProvider.getInstance().fetchAllLocalContacts(mContext))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<Cursor>() {
					Disposable mDisposable;

					@Override
					public void onSubscribe(Disposable d) {
						mDisposable = d;
					}

					@Override
					public void onNext(Cursor cursor) {
						mActivity.mContactsCursor = cursor;
						refreshContacts();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						if (mDisposable != null && !mDisposable.isDisposed())
							mDisposable.dispose();
					}

				});
	}

	public void clearSearchView() {
		// Clears the text and restores the unfiltered list before hiding the bar; does nothing
		// when the bar is not showing.
		if (mSearchLayout != null && isSearchLayoutVisible()) {
			mSearchEditText.setText("");
			mActivity.mContactsCursor = ContactsProvider.getInstance().fetchSearchedContact(mContext, "",
					SharedPreferenceData.getInSharedPreference("contact_type_display"));
			refreshContacts();

			hideSearchLayout();
		}
	}

	@Override
	public void onFragmentVisible() {
		if (getActivity() != null) {

			((ContactsActivity) getActivity()).showToolbar();
			((ContactsActivity) getActivity()).clearSelectedDeleteCallLogsAndNotify();
			getActivity().invalidateOptionsMenu();
			((ContactsActivity) getActivity()).mToolBarTitle.setText(
					getResources().getString(R.string.contact));
		}
		super.onFragmentVisible();
	}

	public void notifyOnExtensionChange() {
		// Acts only after onCreateView has built the adapter. It asks the activity for server
		// contacts and, unless a load is already flagged, starts a server request the same way a
		// pull-to-refresh does.
		if (mContactsAdapter != null){

			((ContactsActivity) getActivity()).getServerContacts();
			mSwipeRefresh.setRefreshing(false);
			if (mActivity.isContactLoading()) return;
			mActivity.setContactLoading(true);
			mActivity.requestServerContacts(new FaxInboxFragment.DataLoadedEvent() {
				@Override
				public void dataLoaded() {
					if (getActivity() != null) {
						mSwipeRefresh.setRefreshing(false);
					}
				}
			});
		}
	}
}
