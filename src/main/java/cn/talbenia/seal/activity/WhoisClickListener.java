/*
 * Click listener bound to one whois/ICP result that copies that result's domain to the clipboard
 * through the activity's base context.
 */
package cn.talbenia.seal.activity;

import android.view.View;

import cn.talbenia.seal.util.ClipboardUtil;
import cn.talbenia.seal.model.WhoisIcpResponse.WhoisIcpResult;

class WhoisClickListener implements View.OnClickListener {
	final SealResultActivity activity;
	private final WhoisIcpResult whoisResult;

	WhoisClickListener(SealResultActivity a, WhoisIcpResult w) {
		this.activity = a;
		this.whoisResult = w;
	}

	@Override
	public void onClick(View view) {
		ClipboardUtil.copy(activity.getBaseContext(), whoisResult.getDomain());
	}
}
