/*
 * Main screen that holds two pages in a ViewPager, MainFragment first and MessageFragment second,
 * with a MagicIndicator tab bar above them. Each tab is an icon inflated from a layout. As the
 * pager scrolls, the leaving and entering icons are scaled in proportion to the scroll, and
 * tapping a tab jumps to its page. The fragment list has to be filled before the pager adapter and
 * the navigator are built, because both read their counts from it.
 */
package com.quavobex.finderdatingapp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.adapter.HomeViewPagerAdapter;
import com.quavobex.finderdatingapp.ui.fragment.MainFragment;
import com.quavobex.finderdatingapp.ui.fragment.MessageFragment;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.utils.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeActivity extends BaseActivity {

    /**
     * Shared by the pager adapter and the navigator adapter, so the number of tabs always equals
     * the number of pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private HomeViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        StatusBarHelper.translucent(this);
        viewPager = findViewById(R.id.view_pager);
        magicIndicator = findViewById(R.id.magic_indicator);
        fragmentList.add(new MainFragment());
        fragmentList.add(new MessageFragment());
        pagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Called last because the navigator needs viewPager for tab clicks and for binding, and it
        // reads fragmentList for its count.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the bar's width instead of laying them out as a
        // scrolling strip.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.home_magic_tag_layout, null);
                ImageView imageView = view.findViewById(R.id.tag_img);
                // The icon is chosen by position only: index 0, the MainFragment page, gets the
                // home icon, and every other index gets the message icon.
                if (index == 0) {
                    imageView.setImageResource(R.mipmap.image_home);
                } else {
                    imageView.setImageResource(R.mipmap.image_message);
                }
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The scale falls linearly as the tab is left: 1.2 at leavePercent 0, 0.9
                        // at 0.5, and about 0.6 at 1.
                        imageView.setScaleX(1.2f + leavePercent * -0.59999996f);
                        imageView.setScaleY(1.2f + leavePercent * -0.59999996f);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // The scale grows linearly from 0.8 at enterPercent 0 to 0.9 at 1; at 0.5
                        // it is 0.85.
                        imageView.setScaleX(0.8f + enterPercent * (0.9f - 0.8f));
                        imageView.setScaleY(0.8f + enterPercent * (0.9f - 0.8f));
                    }
                });
                // index is the value captured when this tab was built, so each tab always selects
                // its own page.
                commonPagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);

                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection changes to the indicator, and those
        // calls drive onEnter and onLeave above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
