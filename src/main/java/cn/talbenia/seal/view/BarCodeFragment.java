/*
 * Screen with a single scan button: onCreateView lets BaseFragment build the view and sets the
 * barcode title. bindViews looks up the button and bindListeners attaches BarCodeClickListener, so
 * bindListeners needs bindViews to have run first. Data loading and title setup do nothing here.
 */
package cn.talbenia.seal.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.BaseFragment;

public class BarCodeFragment extends BaseFragment {

	private Button scanButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initTitleBar(0, getString(R.string.title_barcode));
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bar_code;
	}

	@Override
	protected void bindViews(View view) {
		scanButton = (Button) view.findViewById(R.id.btn_scan_barcode);
	}

	@Override
	protected void bindListeners() {
		scanButton.setOnClickListener(new BarCodeClickListener(this));
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onTitleSetup(int layout_id) {

	}
}
