/*
 * Layout that stacks a shared title bar over a caller's content layout. The constructor inflates
 * both, pins the bar to the top and places the content below the view with id mainTitleBar, then
 * looks up the bar's controls into public fields. configure picks which buttons show by mode, and
 * the set methods toggle single parts.
 */
package cn.talbenia.seal.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talbenia.seal.R;

public class TitleBar extends RelativeLayout {

	private static final String TAG = TitleBar.class.getSimpleName();

	public Button backButton;
	public TextView titleText;
	public RelativeLayout progressBar;
	public Button menuButton;
	public LinearLayout searchBar;
	public ImageView iconView;

	public TitleBar(Context context, int layoutResID) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View titleBar = inflater.inflate(R.layout.titlebar, null);
		LayoutParams titleContainerLayParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleContainerLayParams.addRule(ALIGN_PARENT_TOP);
		this.addView(titleBar, titleContainerLayParams);

		// Inflated without a parent, so the content takes the layout params set here and fills the
		// space under the bar.
		View content = inflater.inflate(layoutResID, null);
		LayoutParams contentLayParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentLayParams.addRule(BELOW, R.id.mainTitleBar);
		this.addView(content, contentLayParams);

		// 初始化标题栏部分
		backButton = (Button) this.findViewById(R.id.btn_titleBack);
		titleText = (TextView) this.findViewById(R.id.titleText);
		menuButton = (Button) this.findViewById(R.id.btn_titleMenu);
		progressBar = (RelativeLayout) this.findViewById(R.id.rlProgressBar);
		iconView = (ImageView) this.findViewById(R.id.iv_titlebar_icon);
		searchBar = (LinearLayout) this.findViewById(R.id.llSearchBar);
	}

	/**
	 * An empty or null titleName keeps the current title. Mode 0 hides both buttons, mode 1 shows
	 * only the back button with its text, and mode 3 shows back plus a phone-icon menu button. Any
	 * other mode, for example 2, leaves button visibility as it was. The title text is made
	 * visible in every case.
	 */
	public void configure(int titleMode, String backButtonText,
			String titleName, String menuButtonSrc) {
		if (!TextUtils.isEmpty(titleName)) {
			titleText.setText(titleName);
		}

		switch (titleMode) {
		case 0:
			backButton.setVisibility(View.INVISIBLE);
			menuButton.setVisibility(View.INVISIBLE);
			break;
		case 1:
			backButton.setText(backButtonText);
			backButton.setVisibility(View.VISIBLE);
			menuButton.setVisibility(View.INVISIBLE);
			break;
		case 3:
			backButton.setText(backButtonText);
			backButton.setVisibility(View.VISIBLE);
			menuButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.title_phone));
			menuButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		titleText.setVisibility(View.VISIBLE);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	/**
	 * This and the two toggles below differ only in their target; false uses GONE, so the hidden
	 * part takes no space in the layout.
	 */
	public void setTitleBarIconVisibility(boolean isVisible) {
		if (isVisible) {
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}
	}

	public void setTitleProgressVisibility(boolean isVisible) {
		if (isVisible) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void setTitleSearchBarVisibility(boolean isVisible) {
		if (isVisible) {
			searchBar.setVisibility(View.VISIBLE);
		} else {
			searchBar.setVisibility(View.GONE);
		}
	}
}
