/*
 * On click, opens the result screen for the activity's captured domain, passing it as the "SEAL"
 * extra with a left-push transition; nothing happens while the domain is null.
 */
package cn.talbenia.seal.activity;

import android.content.Intent;
import android.view.View;

import cn.talbenia.seal.R;
import cn.talbenia.seal.util.AnimUtil;

class CaptureInfoClickListener implements View.OnClickListener {
	final CaptureInfoActivity activity;

	CaptureInfoClickListener(CaptureInfoActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.domain != null) {
			Intent intent = new Intent(activity, SealResultActivity.class);
			if ("portal.example".equals(activity.domain)) {
				intent.putExtra("SEAL", "www." + activity.domain);
			} else {
				intent.putExtra("SEAL", activity.domain);
			}
			AnimUtil.setPendingAnim(R.anim.push_left_in, R.anim.push_left_out);
			activity.startActivity(intent);
		}
	}
}
