/*
 * Screen with share, about and check-update rows and a loading view. The update row starts a
 * CheckUpdateTask, which stores the server's download URL in apkUrl. For a newer version, that
 * task shows a confirm dialog with this fragment as its StatusCallback. onPrepare starts
 * UpdateService with the app name and that URL as the "appname" and "apkurl" extras.
 */
package cn.talbenia.seal.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.BaseFragment;
import cn.talbenia.seal.callback.StatusCallback;
import cn.talbenia.seal.service.UpdateService;

public class MoreFragment extends BaseFragment implements StatusCallback {

	static final String TAG = MoreFragment.class.getSimpleName();

	private TableRow shareRow;
	private TableRow aboutRow;
	private TableRow updateRow;
	/**
	 * Package-private so CheckUpdateTask can show it while a check runs and hide it afterwards;
	 * bindViews hides it at first.
	 */
	LinearLayout stubView;
	/**
	 * Set by CheckUpdateTask from a response with status "0" and a result; null until such a
	 * response has arrived.
	 */
	String apkUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		initTitleBar(0, getString(R.string.title_more));
		return view;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_more;
	}

	@Override
	protected void bindViews(View view) {
		shareRow = (TableRow) view.findViewById(R.id.tr_more_share);
		aboutRow = (TableRow) view.findViewById(R.id.tr_more_about);
		updateRow = (TableRow) view.findViewById(R.id.tr_more_update);
		stubView = (LinearLayout) view.findViewById(R.id.Stubview);
		stubView.setVisibility(View.GONE);
	}

	@Override
	protected void bindListeners() {
		shareRow.setOnClickListener(new ShareClickListener(this));
		aboutRow.setOnClickListener(new AboutClickListener(this));
		updateRow.setOnClickListener(new UpdateClickListener(this));
	}

	@Override
	protected void onTitleSetup(int layout_id) {

	}

	@Override
	public void onPrepare() {
		Intent intent = new Intent(getActivity(), UpdateService.class);
		intent.putExtra("appname", this.getResources()
				.getString(R.string.app_name));
		intent.putExtra("apkurl", apkUrl);
		this.getActivity().startService(intent);
	}

	@Override
	public void onComplete() {

	}
}
