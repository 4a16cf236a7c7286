/*
 * Shows the caller IDs the user may choose from in a RecyclerView and marks the one stored under
 * the preference key sharedPrefType, falling back to "outbound_caller_id". On create it reads any
 * stored UserInfo from MMSDatabase. If one exists, an empty entry plus every extension's phone
 * numbers are packed into a CallerIdResponse and posted on EventBus. If not, ContactsRequest is
 * asked for the caller IDs using the saved token. onEvent receives CallerIdResponse events,
 * refills the list the adapter displays and sets the adapter's selected position. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.torteren.app.UI.Settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.UI.oauthlogin.models.PhoneNumbers;
import com.torteren.app.UI.oauthlogin.models.UserInfo;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.CallerIdData;
import com.torteren.app.model.CallerIdResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaxCallerIdSettingActivity extends PermissionsSupportActivity {

  @BindView(R.id.rvCallerList)
  RecyclerView rvCallerList;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolBar)
  Toolbar toolBar;
  private LinearLayoutManager mLinearLayoutManager;
  private List<CallerIdData> mCallerIdList;
  private FaxCallerIdAdapter mCallerIdAdapter;
  private String mToken;
  private String mCallerid;
  @BindView(R.id.progressbar_callerid)
  ProgressBar progressBar;
  private Context mContext;

  /**
   * Default preference key for the chosen caller ID. A non-empty "calleridtype" intent extra
   * replaces it, and the key is also handed to the adapter.
   */
  private String sharedPrefType = "outbound_caller_id_fax";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_caller_id);
    mContext = this;
    ButterKnife.bind(this);
    String calllertype = getIntent().getStringExtra(
        "calleridtype");
    if (!TextUtils.isEmpty(calllertype)) {
      this.sharedPrefType = calllertype;
    }
    toolBar.setNavigationIcon(R.drawable.back_icon);
    setSupportActionBar(toolBar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    setTitle("");
    toolbarTitle.setText("Caller ID");

    mToken = SharedPreferenceData.getInSharedPreference("token");
    mCallerid = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
    rvCallerList.setHasFixedSize(true);
    mLinearLayoutManager = new LinearLayoutManager(this);
    rvCallerList.setLayoutManager(mLinearLayoutManager);
    mCallerIdList = new ArrayList<>();
    // The adapter holds this same list instance, so onEvent refills mCallerIdList in place with
    // clear and addAll instead of replacing it, and then must call notifyDataSetChanged to redraw.
    mCallerIdAdapter = new FaxCallerIdAdapter(mCallerIdList, this);
    mCallerIdAdapter.setSharedPrefType(this.sharedPrefType);
    rvCallerList.setAdapter(mCallerIdAdapter);

    // The check avoids EventBus's error on registering the same subscriber twice. The matching
    // unregister is in onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    handleOldwayIfuserInfoNull();
  }

  /**
   * A failed database read is reported and turned into null, so it follows the same path as having
   * no stored user. That path is a network request when online; otherwise the user sees a toast
   * and an empty list.
   */
  private void handleOldwayIfuserInfoNull() {
    new AsyncTaskCoroutine<Void, UserInfo>() {
      @Override
      public UserInfo doInBackground(Void... voids) {
        UserInfo userInfo = null;
        try {
          userInfo = MMSDatabase.getInstance(mContext).userInfoDao().getUserInfo();
        } catch (Exception e) {
          ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        return userInfo;
      }

      @Override
      public void onPostExecute(UserInfo result) {
        if (result != null) {
          getAllCallerIdsFromUserInfo();
        } else {
          if (Utility.checkInternetConnection(mContext)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", mToken);
            ContactsRequest request = new ContactsRequest();
            request.getCallerid(FaxCallerIdSettingActivity.this, params, true);
          } else {
            Toast.makeText(FaxCallerIdSettingActivity.this, getResources().getString(R.string.check_ur_internet_conn),
                Toast.LENGTH_SHORT).show();
          }
        }
      }
    }.execute();
  }


  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * The selected ID is read from the type-specific key, or from "outbound_caller_id" when that is
   * empty. An error shows a toast and stores the server's caller_id only if nothing is stored yet.
   * Without an error, shouldRefreshList rebuilds the list; otherwise only a toast is shown. A null
   * authorized_caller_id changes nothing except hiding the progress bar.
   */
  public void onEvent(CallerIdResponse response) {
    progressBar.setVisibility(View.GONE);
    String callerId = SharedPreferenceData.getInSharedPreference(sharedPrefType);
    String generalCallerId = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
    if (callerId.isEmpty()) {
      callerId = generalCallerId;
    }

    if (response.error != null) {
      Toast.makeText(this, response.error + " error occured ", Toast.LENGTH_LONG).show();

      // No caller ID stored yet: fall back to the one returned by the server
      if (callerId.isEmpty() && Utility.validateString(response.caller_id)) {
        SharedPreferenceData.putInSharedPreference(sharedPrefType, response.caller_id);
      }
    } else {
      if (response.authorized_caller_id != null) {
        if (response.shouldRefreshList) {
          List<CallerIdData> newIdList = new ArrayList<>();
          int selectedPosition = 0;
          int position = 0;
          // position counts only added items, so it always equals the list index. selectedPosition
          // ends at the last empty or matching entry, or 0 if there is none. For example, ids "",
          // "A", "B" with "B" stored give Private Number, A, B and position 2. With the key
          // "messagecallerid" the list is A, B and the position is 1.
          for (String id : response.authorized_caller_id) {
            if (id.isEmpty()) {
              // The private number is not offered for the messaging caller ID
              if ("messagecallerid".equalsIgnoreCase(sharedPrefType)) {
                continue;
              }
              newIdList.add(new CallerIdData("Private Number", false));
              selectedPosition = position;
            } else {

              boolean isSelected = id.equals(callerId);
              if (isSelected) {
                selectedPosition = position;
              }
              newIdList.add(new CallerIdData(id, isSelected));
            }
            position++;
          }
          mCallerIdList.clear();
          mCallerIdList.addAll(newIdList);
          mCallerIdAdapter.setCurrentPosition(selectedPosition);
          mCallerIdAdapter.notifyDataSetChanged();
        } else {
          Toast.makeText(this, "Contact Has been Updated", Toast.LENGTH_LONG).show();
        }
      }
    }
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Set the animation for transition
    this.overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
  }

  private void getCallerIdsFromUserInfo() {
    new AsyncTaskCoroutine<Void, Void>() {

      @Override
      public Void doInBackground(Void... voids) {
        UserInfo userInfo = MMSDatabase.getInstance(mContext).userInfoDao().getUserInfo();
        String callerId = SharedPreferenceData.getExistingExtension();
        String callerIdExtentionID = SharedPreferenceData.getExistingExtensionId();
        String selectedCallerId = SharedPreferenceData.getInSharedPreference(sharedPrefType);
        String generalCallerId = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
        if (selectedCallerId.isEmpty()) {
          selectedCallerId = generalCallerId;
        }
        for (int i = 0; i < userInfo.getExtensions().size(); i++) {
          try {
            Extension extension = userInfo.getExtensions().get(i);
            if (callerId.equals(String.valueOf(extension.getExtension())) &&
                callerIdExtentionID.equals(String.valueOf(extension.getExtensionId()))) {
              mCallerIdList.clear();
              for (int j = 0; j < extension.getListPhoneNumbers().size(); j++) {
                PhoneNumbers phoneNumbers = extension.getListPhoneNumbers().get(j);
                boolean isSelected = selectedCallerId.equals(phoneNumbers.getNumber());
                if (isSelected) {
                  mCallerIdAdapter.setCurrentPosition(j);
                }
                CallerIdData idData = new CallerIdData(phoneNumbers.getNumber(), isSelected);
                mCallerIdList.add(idData);
              }
              break;
            }
          } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
          }

        }
        return null;
      }


      @Override
      public void onPostExecute(Void result) {
        progressBar.setVisibility(View.GONE);
        mCallerIdAdapter.notifyDataSetChanged();
      }
    }.execute();
  }


  /**
   * The list always starts with an empty entry, which onEvent shows as "Private Number" or drops
   * for "messagecallerid". It is followed by every extension's numbers in order, with duplicates
   * kept. An exception while reading one extension is reported and skips that extension's
   * remaining numbers, while the later extensions are still read.
   */
  private void getAllCallerIdsFromUserInfo() {
    new AsyncTaskCoroutine<Void, Void>() {
      CallerIdResponse callerIdResponse = null;

      @Override
      public Void doInBackground(Void... voids) {
        UserInfo userInfo = MMSDatabase.getInstance(mContext).userInfoDao().getUserInfo();
        callerIdResponse = new CallerIdResponse(null);
        // Set to true so that onEvent rebuilds the list instead of only showing the "Contact Has
        // been Updated" toast.
        callerIdResponse.shouldRefreshList = true;
        List<String> callerIds = new ArrayList<>();
        callerIds.add("");
        for (int i = 0; i < userInfo.getExtensions().size(); i++) {
          try {
            Extension extension = userInfo.getExtensions().get(i);
            for (int j = 0; j < extension.getListPhoneNumbers().size(); j++) {
              PhoneNumbers phoneNumbers = extension.getListPhoneNumbers().get(j);
              callerIds.add(phoneNumbers.getNumber());
            }

          } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
          }
        }
        callerIdResponse.authorized_caller_id = callerIds;
        return null;
      }


      @Override
      public void onPostExecute(Void result) {
        // The response is posted only after doInBackground has filled authorized_caller_id, so
        // onEvent never sees a half-built list.
        EventBus.getDefault().post(callerIdResponse);
      }
    }.execute();
  }
}
