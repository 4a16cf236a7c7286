/*
 * Holds typed references to the views of the contact details layout, from the toolbar and contact
 * image through the call, message, favorite, block, add, edit and delete rows to a RecyclerView.
 * inflate creates the tree and hands it to bind, which looks each view up by id in a fixed order,
 * casts it to its field type and passes all of them to the private constructor in one call. Any
 * missing id aborts binding with a NullPointerException naming the resource, so a holder exists
 * only when every lookup succeeded. The root is exposed both through getRoot and as parentPanel.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityContactDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also stored in parentPanel.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is final and non-null once the constructor runs, because bind
     * reaches the constructor only after every lookup succeeded.
     */
    @NonNull
    public final LinearLayout addContactLyt;

    @NonNull
    public final CustomFontTextView addToContactsText;

    @NonNull
    public final CustomFontTextView addToExistingContactsText;

    @NonNull
    public final LinearLayout blockLyt;

    @NonNull
    public final CustomFontTextView blockText;

    @NonNull
    public final LinearLayout callOptionsLyt;

    @NonNull
    public final CustomFontTextView callText;

    @NonNull
    public final RelativeLayout cardLastLayout;

    @NonNull
    public final LinearLayout cardNumberOption;

    @NonNull
    public final FrameLayout cardProfileMain;

    /**
     * An AppCompat Toolbar, not the platform android.widget.Toolbar; the lookup result is cast to
     * the AppCompat class.
     */
    @NonNull
    public final Toolbar contactDetailToolbar;

    /**
     * Typed as a RoundedImageView from an external library, so the view under contact_image must
     * be of that class or bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView contactImage;

    @NonNull
    public final RelativeLayout contactImageLayout;

    /**
     * contactName, contactNo and the other CustomFontTextView fields use the app's own text view
     * class from its utils package; the layout must declare that class for these casts to succeed.
     */
    @NonNull
    public final CustomFontTextView contactName;

    @NonNull
    public final CustomFontTextView contactNo;

    /**
     * The add, edit and delete rows each pair a LinearLayout container with a CustomFontTextView
     * label, bound separately, so both ids of each pair must exist.
     */
    @NonNull
    public final LinearLayout deleteContactLyt;

    @NonNull
    public final CustomFontTextView deleteContactText;

    @NonNull
    public final LinearLayout editContactLyt;

    @NonNull
    public final CustomFontTextView editContactsText;

    @NonNull
    public final LinearLayout favoriteLyt;

    @NonNull
    public final CustomFontTextView favoriteText;

    /**
     * The four img fields are plain ImageView, so the layout may use ImageView or any subclass of
     * it under those ids.
     */
    @NonNull
    public final ImageView imgBlock;

    @NonNull
    public final ImageView imgCall;

    @NonNull
    public final ImageView imgFavourite;

    @NonNull
    public final ImageView imgMsg;

    @NonNull
    public final LinearLayout linearCallLyt;

    @NonNull
    public final LinearLayout linearMsgLyt;

    @NonNull
    public final RecyclerView lvContactDetails;

    @NonNull
    public final CustomFontTextView msgText;

    @NonNull
    public final CustomFontTextView otherContacts;

    /**
     * Not a child view: bind fills it with the root itself, so parentPanel and getRoot() always
     * return the same object.
     */
    @NonNull
    public final RelativeLayout parentPanel;

    @NonNull
    public final RelativeLayout profileImageLayout;

    /**
     * Private so instances come only from bind; arguments arrive in field order, and swapping two
     * of the same type, such as two LinearLayouts, would compile yet wire the wrong views.
     */
    private ActivityContactDetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addContactLyt,
            @NonNull CustomFontTextView addToContactsText,
            @NonNull CustomFontTextView addToExistingContactsText, @NonNull LinearLayout blockLyt,
            @NonNull CustomFontTextView blockText, @NonNull LinearLayout callOptionsLyt,
            @NonNull CustomFontTextView callText, @NonNull RelativeLayout cardLastLayout,
            @NonNull LinearLayout cardNumberOption, @NonNull FrameLayout cardProfileMain,
            @NonNull Toolbar contactDetailToolbar, @NonNull RoundedImageView contactImage,
            @NonNull RelativeLayout contactImageLayout, @NonNull CustomFontTextView contactName,
            @NonNull CustomFontTextView contactNo, @NonNull LinearLayout deleteContactLyt,
            @NonNull CustomFontTextView deleteContactText, @NonNull LinearLayout editContactLyt,
            @NonNull CustomFontTextView editContactsText, @NonNull LinearLayout favoriteLyt,
            @NonNull CustomFontTextView favoriteText, @NonNull ImageView imgBlock, @NonNull ImageView imgCall,
            @NonNull ImageView imgFavourite, @NonNull ImageView imgMsg, @NonNull LinearLayout linearCallLyt,
            @NonNull LinearLayout linearMsgLyt, @NonNull RecyclerView lvContactDetails,
            @NonNull CustomFontTextView msgText, @NonNull CustomFontTextView otherContacts,
            @NonNull RelativeLayout parentPanel, @NonNull RelativeLayout profileImageLayout) {
        // Plain assignment with no checks; non-null values are guaranteed by the lookups in bind,
        // not here.
        this.rootView = rootView;
        this.addContactLyt = addContactLyt;
        this.addToContactsText = addToContactsText;
        this.addToExistingContactsText = addToExistingContactsText;
        this.blockLyt = blockLyt;
        this.blockText = blockText;
        this.callOptionsLyt = callOptionsLyt;
        this.callText = callText;
        this.cardLastLayout = cardLastLayout;
        this.cardNumberOption = cardNumberOption;
        this.cardProfileMain = cardProfileMain;
        this.contactDetailToolbar = contactDetailToolbar;
        this.contactImage = contactImage;
        this.contactImageLayout = contactImageLayout;
        this.contactName = contactName;
        this.contactNo = contactNo;
        this.deleteContactLyt = deleteContactLyt;
        this.deleteContactText = deleteContactText;
        this.editContactLyt = editContactLyt;
        this.editContactsText = editContactsText;
        this.favoriteLyt = favoriteLyt;
        this.favoriteText = favoriteText;
        this.imgBlock = imgBlock;
        this.imgCall = imgCall;
        this.imgFavourite = imgFavourite;
        this.imgMsg = imgMsg;
        this.linearCallLyt = linearCallLyt;
        this.linearMsgLyt = linearMsgLyt;
        this.lvContactDetails = lvContactDetails;
        this.msgText = msgText;
        this.otherContacts = otherContacts;
        this.parentPanel = parentPanel;
        this.profileImageLayout = profileImageLayout;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout by covariant override.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; a non-null parent still provides layout params for the root,
        // and attaching is done separately below so the returned root is the layout root, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout, not only ones created by inflate, so it
     * can wrap a view inflated elsewhere.
     */
    @NonNull
    public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the id that was not found.
        int id;
        // Labeled block: every break jumps past the return to the shared error path below, one
        // throw serving all thirty-one lookups.
        missingId: {
            id = R.id.add_contact_lyt;
            // Lookups run in this order and stop at the first miss; if both add_contact_lyt and
            // block_lyt were absent, only add_contact_lyt would appear in the message.
            LinearLayout addContactLyt = ViewBindings.findChildViewById(rootView, id);
            if (addContactLyt == null) {
                break missingId;
            }

            id = R.id.add_to_contacts_text;
            CustomFontTextView addToContactsText = ViewBindings.findChildViewById(rootView, id);
            if (addToContactsText == null) {
                break missingId;
            }

            id = R.id.add_to_existing_contacts_text;
            CustomFontTextView addToExistingContactsText = ViewBindings.findChildViewById(rootView, id);
            if (addToExistingContactsText == null) {
                break missingId;
            }

            id = R.id.block_lyt;
            LinearLayout blockLyt = ViewBindings.findChildViewById(rootView, id);
            if (blockLyt == null) {
                break missingId;
            }

            id = R.id.block_text;
            CustomFontTextView blockText = ViewBindings.findChildViewById(rootView, id);
            if (blockText == null) {
                break missingId;
            }

            id = R.id.call_options_lyt;
            LinearLayout callOptionsLyt = ViewBindings.findChildViewById(rootView, id);
            if (callOptionsLyt == null) {
                break missingId;
            }

            id = R.id.call_text;
            CustomFontTextView callText = ViewBindings.findChildViewById(rootView, id);
            if (callText == null) {
                break missingId;
            }

            id = R.id.card_last_layout;
            RelativeLayout cardLastLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLastLayout == null) {
                break missingId;
            }

            id = R.id.card_number_option;
            LinearLayout cardNumberOption = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberOption == null) {
                break missingId;
            }

            id = R.id.card_profile_main;
            // Typed as FrameLayout, unlike the neighbouring card views typed RelativeLayout and
            // LinearLayout; the layout's tag for card_profile_main must match this type.
            FrameLayout cardProfileMain = ViewBindings.findChildViewById(rootView, id);
            if (cardProfileMain == null) {
                break missingId;
            }

            id = R.id.contact_detail_toolbar;
            Toolbar contactDetailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (contactDetailToolbar == null) {
                break missingId;
            }

            id = R.id.contact_image;
            RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
            if (contactImage == null) {
                break missingId;
            }

            id = R.id.contact_image_layout;
            RelativeLayout contactImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactImageLayout == null) {
                break missingId;
            }

            id = R.id.contact_name;
            CustomFontTextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.contact_no;
            CustomFontTextView contactNo = ViewBindings.findChildViewById(rootView, id);
            if (contactNo == null) {
                break missingId;
            }

            id = R.id.delete_contact_lyt;
            LinearLayout deleteContactLyt = ViewBindings.findChildViewById(rootView, id);
            if (deleteContactLyt == null) {
                break missingId;
            }

            id = R.id.delete_contact_text;
            CustomFontTextView deleteContactText = ViewBindings.findChildViewById(rootView, id);
            if (deleteContactText == null) {
                break missingId;
            }

            id = R.id.edit_contact_lyt;
            LinearLayout editContactLyt = ViewBindings.findChildViewById(rootView, id);
            if (editContactLyt == null) {
                break missingId;
            }

            id = R.id.edit_contacts_text;
            CustomFontTextView editContactsText = ViewBindings.findChildViewById(rootView, id);
            if (editContactsText == null) {
                break missingId;
            }

            id = R.id.favorite_lyt;
            LinearLayout favoriteLyt = ViewBindings.findChildViewById(rootView, id);
            if (favoriteLyt == null) {
                break missingId;
            }

            id = R.id.favorite_text;
            CustomFontTextView favoriteText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteText == null) {
                break missingId;
            }

            id = R.id.img_block;
            ImageView imgBlock = ViewBindings.findChildViewById(rootView, id);
            if (imgBlock == null) {
                break missingId;
            }

            id = R.id.img_call;
            ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
            if (imgCall == null) {
                break missingId;
            }

            id = R.id.img_favourite;
            ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavourite == null) {
                break missingId;
            }

            id = R.id.img_msg;
            ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
            if (imgMsg == null) {
                break missingId;
            }

            id = R.id.linear_call_lyt;
            LinearLayout linearCallLyt = ViewBindings.findChildViewById(rootView, id);
            if (linearCallLyt == null) {
                break missingId;
            }

            id = R.id.linear_msg_lyt;
            LinearLayout linearMsgLyt = ViewBindings.findChildViewById(rootView, id);
            if (linearMsgLyt == null) {
                break missingId;
            }

            id = R.id.lv_contact_details;
            RecyclerView lvContactDetails = ViewBindings.findChildViewById(rootView, id);
            if (lvContactDetails == null) {
                break missingId;
            }

            id = R.id.msg_text;
            CustomFontTextView msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            id = R.id.other_contacts;
            CustomFontTextView otherContacts = ViewBindings.findChildViewById(rootView, id);
            if (otherContacts == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly, so this step has no null check
            // and cannot break out; a root that is not a RelativeLayout throws ClassCastException
            // here.
            RelativeLayout parentPanel = (RelativeLayout) rootView;

            id = R.id.profile_image_layout;
            RelativeLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileImageLayout == null) {
                break missingId;
            }

            // The same rootView is passed twice, as the root and as parentPanel; its
            // RelativeLayout cast already ran for parentPanel above.
            return new ActivityContactDetailsBinding((RelativeLayout) rootView, addContactLyt,
                    addToContactsText, addToExistingContactsText, blockLyt, blockText, callOptionsLyt,
                    callText, cardLastLayout, cardNumberOption, cardProfileMain, contactDetailToolbar,
                    contactImage, contactImageLayout, contactName, contactNo, deleteContactLyt,
                    deleteContactText, editContactLyt, editContactsText, favoriteLyt, favoriteText,
                    imgBlock, imgCall, imgFavourite, imgMsg, linearCallLyt, linearMsgLyt,
                    lvContactDetails, msgText, otherContacts, parentPanel, profileImageLayout);
        }
        // Turns the failed id into its full resource name, package, type and entry, so the
        // exception message identifies the view; getResourceName itself throws if the id has no
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
