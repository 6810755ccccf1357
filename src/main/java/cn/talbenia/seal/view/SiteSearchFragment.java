/*
 * Search screen for site seals, where a typed domain that passes a check opens the result
 * activity. The listener classes reach into the package-private views and siteSearchType.
 * SearchClickListener cleans the text and calls onSearchAction, which checks it with
 * DomainUtils.isDomain before openResult starts the result screen.
 */
package cn.talbenia.seal.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.BaseFragment;
import cn.talbenia.seal.activity.SealResultActivity;
import cn.talbenia.seal.util.AnimUtil;
import cn.talbenia.seal.util.DomainUtils;
import cn.talbenia.seal.util.ToastUtil;

public class SiteSearchFragment extends BaseFragment {

	private static final String TAG = SiteSearchFragment.class.getSimpleName();

	/**
	 * Only 5 is ever set or handled; onSearchAction ignores any other type, and openResult passes
	 * this value as "SITE_SEARCH_TYPE".
	 */
	int siteSearchType;
	EditText searchEditText;
	Button searchButton;
	ImageView leftIcon;
	ImageView rightIcon;
	ImageView deleteIcon;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initTitleBar(0, getString(R.string.title_site_seal));
		setTitleIconVisible(true);
		siteSearchType = 5;
		// Needs searchEditText to be bound already; its argument is not read, so every type gets
		// the same title and hint.
		initSearchHint(siteSearchType);
		return view;
	}

	private void initSearchHint(int searchType) {
		setTitleText(getString(R.string.title_site_seal));
		searchEditText.setHint(R.string.search_input_hint_seal);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_seal_search;
	}

	@Override
	protected void onTitleSetup(int layout_id) {

	}

	@Override
	protected void bindViews(View view) {
		searchEditText = (EditText) view.findViewById(R.id.search_site_aTv);
		searchButton = (Button) view.findViewById(R.id.search_site_btn);
		leftIcon = (ImageView) view.findViewById(R.id.iv_searchbar_site_left);
		rightIcon = (ImageView) view.findViewById(R.id.iv_searchbar_site_right);
		deleteIcon = (ImageView) view
				.findViewById(R.id.iv_searchbar_site_delete);
	}

	@Override
	protected void bindListeners() {
		searchButton.setOnClickListener(new SearchClickListener(this));

		searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(
				this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));

		deleteIcon.setOnClickListener(new ClearClickListener(this));
	}

	/**
	 * For type 5, a seal that fails DomainUtils.isDomain shows an illegal-domain toast instead of
	 * opening results; any other type does nothing.
	 */
	final void onSearchAction(int searchType, String seal) {
		switch (searchType) {
		case 5:
			if (DomainUtils.isDomain(seal)) {
				openResult(seal);
			} else {
				ToastUtil.show(getActivity(),
						R.string.search_input_domain_illegal_error);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the seal as the "SEAL" extra and registers a left-push transition just before starting
	 * the result activity.
	 */
	private void openResult(String seal) {
		Intent intent = new Intent(getActivity(), SealResultActivity.class);
		intent.putExtra("SITE_SEARCH_TYPE", siteSearchType);
		intent.putExtra("SEAL", seal);
		AnimUtil.setPendingAnim(R.anim.push_left_in, R.anim.push_left_out);
		startActivity(intent);
	}
}
