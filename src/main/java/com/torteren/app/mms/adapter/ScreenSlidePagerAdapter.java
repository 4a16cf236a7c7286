/*
 * Supplies one ViewPager2 page per media item, choosing the fragment kind from the item's type
 * string. Pages are created by position when the pager needs them, and the page count follows the
 * list size. A null list gives no pages.
 */
package com.torteren.app.mms.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torteren.app.mms.fragments.AudioViewPagerFragment;
import com.torteren.app.mms.fragments.DocumentViewPagerFragment;
import com.torteren.app.mms.fragments.ImageViewPagerFragment;
import com.torteren.app.mms.fragments.VideoViewPagerFragment;
import com.torteren.app.mms.mms_history.models.MediaModel;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStateAdapter {

    private List<MediaModel> imageList;

    public ScreenSlidePagerAdapter(FragmentActivity fa, List<MediaModel> imageList) {
        super(fa);
        this.imageList = imageList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        if(imageList.get(position).getType().contains("image")){
            return new ImageViewPagerFragment(imageList.get(position));
        }else if(imageList.get(position).getType().contains("video")){
            return new VideoViewPagerFragment(imageList.get(position));
        }else if(imageList.get(position).getType().contains("audio")){
            return new AudioViewPagerFragment(imageList.get(position));
        }else{
            return new DocumentViewPagerFragment(imageList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0  :  imageList.size();
    }
}
