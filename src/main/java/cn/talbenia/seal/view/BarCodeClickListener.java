/*
 * Click handler that starts the capture activity from the fragment's activity, with no extras and
 * no transition registered.
 */
package cn.talbenia.seal.view;

import android.content.Intent;
import android.view.View;

import cn.talbenia.seal.activity.CaptureActivity;

class BarCodeClickListener implements View.OnClickListener {
	private final BarCodeFragment fragment;

	BarCodeClickListener(BarCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
		fragment.startActivity(intent);
	}
}
