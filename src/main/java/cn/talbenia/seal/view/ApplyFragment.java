/*
 * Screen with one button that leads to the apply web page. onCreateView lets BaseFragment build
 * the view, then sets title mode 0 with the apply title. bindViews finds the button and
 * bindListeners attaches ApplyClickListener, so bindListeners needs bindViews to have run first.
 * Data loading and title setup do nothing here.
 */
package cn.talbenia.seal.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.BaseFragment;

public class ApplyFragment extends BaseFragment {

	private Button applyButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initTitleBar(0, getString(R.string.title_apply));
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_apply;
	}

	@Override
	protected void bindViews(View view) {
		applyButton = (Button) view.findViewById(R.id.btn_go_apply);
	}

	@Override
	protected void bindListeners() {
		applyButton.setOnClickListener(new ApplyClickListener(this));
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onTitleSetup(int layout_id) {

	}
}
