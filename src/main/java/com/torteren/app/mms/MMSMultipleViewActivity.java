package com.torteren.app.mms;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.mms.adapter.ScreenSlidePagerAdapter;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.mms_history.models.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewer of one message's media ("ITEMS_MODEL"): one page per attachment (image, video, audio or
 * document), opened at "clicked_position", titled with "nameornumber".
 */
public class MMSMultipleViewActivity extends PermissionsSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mms_multiple_view_activity);
        Toolbar toolbar = findViewById(R.id.toolbarView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ItemsModel itemsModel = (ItemsModel) getIntent().getSerializableExtra("ITEMS_MODEL");
        List<MediaModel> media = itemsModel != null && itemsModel.getMediaModelList() != null
                ? itemsModel.getMediaModelList() : new ArrayList<>();
        String nameOrNumber = getIntent().getStringExtra("nameornumber");
        getSupportActionBar().setTitle(nameOrNumber != null ? Utility.formatPhoneNumber(nameOrNumber) : "");

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ScreenSlidePagerAdapter(this, media));
        // The holders send their list row; a message with fewer attachments opens on its last one.
        int position = getIntent().getIntExtra("clicked_position", 0);
        viewPager.setCurrentItem(Math.max(0, Math.min(position, media.size() - 1)), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
