/*
 * Translates between Android layout resource ids, view tag strings and binding variable ids for
 * twenty layouts, so the data binding library can create the right binding object for an inflated
 * view. A layout id is first narrowed to a local code from 1 to 20 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding class is built. Two holder classes keep the reverse
 * tables: tag string to layout id, and variable id to variable name. Layouts this mapper does not
 * know yield null or 0, leaving them to the mapper returned by collectDependencies.
 */
package com.torteren.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.databinding.ActivityAutoReplyBindingImpl;
import com.torteren.app.databinding.ActivityCallSettingBindingImpl;
import com.torteren.app.databinding.ActivityCallTransferBindingImpl;
import com.torteren.app.databinding.ActivityChooseCallerIdBindingImpl;
import com.torteren.app.databinding.ActivityContactSettingBindingImpl;
import com.torteren.app.databinding.ActivityFaxSettingBindingImpl;
import com.torteren.app.databinding.ActivityHelpBindingImpl;
import com.torteren.app.databinding.ActivityMessageSettingsBindingImpl;
import com.torteren.app.databinding.ActivityPermissionBindingImpl;
import com.torteren.app.databinding.ActivityRingtoneSelectionBindingImpl;
import com.torteren.app.databinding.ActivityVoicemailSettingsBindingImpl;
import com.torteren.app.databinding.FragmentDialogBottomSheetBindingImpl;
import com.torteren.app.databinding.LayoutCallerIdBindingImpl;
import com.torteren.app.databinding.LayoutTransferBindingImpl;
import com.torteren.app.databinding.LoaderLayoutBindingImpl;
import com.torteren.app.databinding.PermissionRowBindingImpl;
import com.torteren.app.databinding.PermissionTypeBindingImpl;
import com.torteren.app.databinding.RowCallerIdBindingImpl;
import com.torteren.app.databinding.RowCustomToneBindingImpl;
import com.torteren.app.databinding.RowHelpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes for the twenty layouts start at 1 because SparseIntArray.get returns 0 for a
   * missing key, so 0 must stay free to mean that a layout is not handled here. Each value must be
   * unique and match exactly one case in the switch of getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUTOREPLY = 1;

  private static final int LAYOUT_ACTIVITYCALLSETTING = 2;

  private static final int LAYOUT_ACTIVITYCALLTRANSFER = 3;

  private static final int LAYOUT_ACTIVITYCHOOSECALLERID = 4;

  private static final int LAYOUT_ACTIVITYCONTACTSETTING = 5;

  private static final int LAYOUT_ACTIVITYFAXSETTING = 6;

  private static final int LAYOUT_ACTIVITYHELP = 7;

  private static final int LAYOUT_ACTIVITYMESSAGESETTINGS = 8;

  private static final int LAYOUT_ACTIVITYPERMISSION = 9;

  private static final int LAYOUT_ACTIVITYRINGTONESELECTION = 10;

  private static final int LAYOUT_ACTIVITYVOICEMAILSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTDIALOGBOTTOMSHEET = 12;

  private static final int LAYOUT_LAYOUTCALLERID = 13;

  private static final int LAYOUT_LAYOUTTRANSFER = 14;

  private static final int LAYOUT_LOADERLAYOUT = 15;

  private static final int LAYOUT_PERMISSIONROW = 16;

  private static final int LAYOUT_PERMISSIONTYPE = 17;

  private static final int LAYOUT_ROWCALLERID = 18;

  private static final int LAYOUT_ROWCUSTOMTONE = 19;

  private static final int LAYOUT_ROWHELP = 20;

  /**
   * Maps an R.layout id to one of the local codes above; the capacity of 20 fits the twenty
   * entries filled in the static block, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class is initialised; a layout without an entry here reads back as 0 in
    // getDataBinder, which then returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_reply, LAYOUT_ACTIVITYAUTOREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_setting, LAYOUT_ACTIVITYCALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_transfer, LAYOUT_ACTIVITYCALLTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_caller_id, LAYOUT_ACTIVITYCHOOSECALLERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_setting, LAYOUT_ACTIVITYCONTACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fax_setting, LAYOUT_ACTIVITYFAXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_settings, LAYOUT_ACTIVITYMESSAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ringtone_selection, LAYOUT_ACTIVITYRINGTONESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voicemail_settings, LAYOUT_ACTIVITYVOICEMAILSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_bottom_sheet, LAYOUT_FRAGMENTDIALOGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_caller_id, LAYOUT_LAYOUTCALLERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transfer, LAYOUT_LAYOUTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader_layout, LAYOUT_LOADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_row, LAYOUT_PERMISSIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_type, LAYOUT_PERMISSIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_caller_id, LAYOUT_ROWCALLERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_tone, LAYOUT_ROWCUSTOMTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_help, LAYOUT_ROWHELP);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.row_help looks up
   * code 20, the tag "layout/row_help_0" matches, and a RowHelpBindingImpl is returned; the same
   * call with tag "layout/row_help_1" throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table reads back as 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so for every known layout a null tag fails with
      // RuntimeException before its expected name is checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local code has its own case, and each case either returns a new binding or throws,
      // so no known layout falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTOREPLY: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with any other text, simply fails the test rather than raising a cast error.
          if ("layout/activity_auto_reply_0".equals(tag)) {
            return new ActivityAutoReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLSETTING: {
          if ("layout/activity_call_setting_0".equals(tag)) {
            return new ActivityCallSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLTRANSFER: {
          if ("layout/activity_call_transfer_0".equals(tag)) {
            return new ActivityCallTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECALLERID: {
          if ("layout/activity_choose_caller_id_0".equals(tag)) {
            return new ActivityChooseCallerIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_caller_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSETTING: {
          if ("layout/activity_contact_setting_0".equals(tag)) {
            return new ActivityContactSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAXSETTING: {
          if ("layout/activity_fax_setting_0".equals(tag)) {
            return new ActivityFaxSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fax_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESETTINGS: {
          if ("layout/activity_message_settings_0".equals(tag)) {
            return new ActivityMessageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGTONESELECTION: {
          if ("layout/activity_ringtone_selection_0".equals(tag)) {
            return new ActivityRingtoneSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ringtone_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEMAILSETTINGS: {
          if ("layout/activity_voicemail_settings_0".equals(tag)) {
            return new ActivityVoicemailSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voicemail_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBOTTOMSHEET: {
          if ("layout/fragment_dialog_bottom_sheet_0".equals(tag)) {
            return new FragmentDialogBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALLERID: {
          if ("layout/layout_caller_id_0".equals(tag)) {
            return new LayoutCallerIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_caller_id is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSFER: {
          if ("layout/layout_transfer_0".equals(tag)) {
            return new LayoutTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADERLAYOUT: {
          if ("layout/loader_layout_0".equals(tag)) {
            return new LoaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONROW: {
          if ("layout/permission_row_0".equals(tag)) {
            return new PermissionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONTYPE: {
          if ("layout/permission_type_0".equals(tag)) {
            return new PermissionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCALLERID: {
          if ("layout/row_caller_id_0".equals(tag)) {
            return new RowCallerIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_caller_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMTONE: {
          if ("layout/row_custom_tone_0".equals(tag)) {
            return new RowCustomToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_tone is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHELP: {
          if ("layout/row_help_0".equals(tag)) {
            return new RowHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout that inflates into several root views; only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once a known layout passes the tag check this method returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into its R.layout id through InnerLayoutIdLookup, the reverse of the tag
   * check in getDataBinder. For example, "layout/loader_layout_0" gives R.layout.loader_layout,
   * while null or any tag not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and unboxing that null directly would throw
    // NullPointerException, so the null case is mapped to 0 first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id: 0 gives "_all" and 16 gives "isLoading".
   * Any id outside 0 to 32 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies one further mapper, from the library's base adapters package, so the data binding
   * library can also consult it for layouts and ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised only on first use, so this table is built on the first
   * call to convertBrIdToString rather than with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 33 fits the thirty-three names below, keyed by ids 0 to 32 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 is "_all"; the names from id 1 onward are in character-code order, with capital
      // letters sorting before lower case.
      sKeys.put(0, "_all");
      sKeys.put(1, "autoReplyViewModel");
      sKeys.put(2, "callSettingViewModel");
      sKeys.put(3, "callerIdData");
      sKeys.put(4, "callerIdListAdapter");
      sKeys.put(5, "chooseCallerIdViewModel");
      sKeys.put(6, "chooseRingtoneViewModel");
      sKeys.put(7, "chooserListener");
      sKeys.put(8, "contactActionListeners");
      sKeys.put(9, "contactSettingViewModel");
      sKeys.put(10, "data");
      sKeys.put(11, "dialogBottomSheetViewModel");
      sKeys.put(12, "faxViewModel");
      sKeys.put(13, "helpAdapter");
      sKeys.put(14, "helpViewModel");
      sKeys.put(15, "isLast");
      sKeys.put(16, "isLoading");
      sKeys.put(17, "isRemember");
      sKeys.put(18, "messageSettingViewModel");
      sKeys.put(19, "messageSettingsActions");
      sKeys.put(20, "optionSelectionInterface");
      sKeys.put(21, "permission");
      sKeys.put(22, "permissionAdapter");
      sKeys.put(23, "permissionSelectionInterface");
      sKeys.put(24, "permissionViewModel");
      sKeys.put(25, "position");
      sKeys.put(26, "ringToneListAdapter");
      sKeys.put(27, "ringtoneSelection");
      sKeys.put(28, "selected");
      sKeys.put(29, "selectionListener");
      sKeys.put(30, "switchAction");
      sKeys.put(31, "transferViewModel");
      sKeys.put(32, "voicemailViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, built on the first use of that method.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds twenty keys, the same tag strings that getDataBinder compares against, each mapped to
     * the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_auto_reply_0", R.layout.activity_auto_reply);
      sKeys.put("layout/activity_call_setting_0", R.layout.activity_call_setting);
      sKeys.put("layout/activity_call_transfer_0", R.layout.activity_call_transfer);
      sKeys.put("layout/activity_choose_caller_id_0", R.layout.activity_choose_caller_id);
      sKeys.put("layout/activity_contact_setting_0", R.layout.activity_contact_setting);
      sKeys.put("layout/activity_fax_setting_0", R.layout.activity_fax_setting);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_message_settings_0", R.layout.activity_message_settings);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_ringtone_selection_0", R.layout.activity_ringtone_selection);
      sKeys.put("layout/activity_voicemail_settings_0", R.layout.activity_voicemail_settings);
      sKeys.put("layout/fragment_dialog_bottom_sheet_0", R.layout.fragment_dialog_bottom_sheet);
      sKeys.put("layout/layout_caller_id_0", R.layout.layout_caller_id);
      sKeys.put("layout/layout_transfer_0", R.layout.layout_transfer);
      sKeys.put("layout/loader_layout_0", R.layout.loader_layout);
      sKeys.put("layout/permission_row_0", R.layout.permission_row);
      sKeys.put("layout/permission_type_0", R.layout.permission_type);
      sKeys.put("layout/row_caller_id_0", R.layout.row_caller_id);
      sKeys.put("layout/row_custom_tone_0", R.layout.row_custom_tone);
      sKeys.put("layout/row_help_0", R.layout.row_help);
    }
  }
}
