/*
 * Builds the main screen from four fragment pages held in one array. A TabHost carries only the
 * titles, and a ViewPager shows the pages; listeners keep the tab index and page index equal in
 * both directions.
 */
package cn.talbenia.seal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import cn.talbenia.seal.R;
import cn.talbenia.seal.view.ApplyFragment;
import cn.talbenia.seal.view.BarCodeFragment;
import cn.talbenia.seal.view.MoreFragment;
import cn.talbenia.seal.view.SiteSearchFragment;

/**
 * 四个 Tab：tab1..tab4 对应 viewPager 的四页，切 Tab 翻页，翻页也选中 Tab。
 */
public class MainActivity extends FragmentActivity {

	TabHost tabHost;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Each fragment is created once here, and getItem always returns this same instance for
		// its position.
		final Fragment[] pages = { new SiteSearchFragment(), new BarCodeFragment(),
				new ApplyFragment(), new MoreFragment() };
		int[] titles = { R.string.title_site_seal, R.string.title_barcode, R.string.title_apply,
				R.string.title_more };

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		for (int i = 0; i < pages.length; i++) {
			// Tab i gets tag "tab"+(i+1) and title titles[i], so index 3 gives "tab4" with
			// R.string.title_more. Every tab points at the same tabcontent view, because the pager
			// shows the pages.
			tabHost.addTab(tabHost.newTabSpec("tab" + (i + 1)).setIndicator(getString(titles[i]))
					.setContent(android.R.id.tabcontent));
		}
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// A limit of length-1, here 3, keeps all four pages alive, so switching tabs never
		// destroys and rebuilds a page.
		viewPager.setOffscreenPageLimit(pages.length - 1);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tabHost.setCurrentTab(position);
			}
		});
	}
}
