/*
 * On click, reopens the result screen with the ICP view's current text as the "ICP" extra, using
 * the same left-push transition as other result screens.
 */
package cn.talbenia.seal.activity;

import android.content.Intent;
import android.view.View;

import cn.talbenia.seal.R;
import cn.talbenia.seal.util.AnimUtil;

class IcpClickListener implements View.OnClickListener {
	final SealResultActivity activity;

	IcpClickListener(SealResultActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, SealResultActivity.class);
		intent.putExtra("ICP", activity.icpView.getText().toString());
		AnimUtil.setPendingAnim(R.anim.push_left_in, R.anim.push_left_out);
		activity.startActivity(intent);
	}
}
