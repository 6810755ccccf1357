/*
 * Shows the record for one query. onCreate reads the query from the intent and starts a WhoisTask
 * for it through the static task host. setWhoisResult fills the views with the returned record and
 * sets their click listeners.
 */
package cn.talbenia.seal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talbenia.seal.R;
import cn.talbenia.seal.model.WhoisIcpResponse.WhoisIcpResult;
import cn.talbenia.seal.util.AnimUtil;
import cn.talbenia.seal.view.TitleBar;

/**
 * 按域名（SEAL）或备案号（ICP）查询并显示 WHOIS/ICP 记录。
 */
public class SealResultActivity extends Activity {

	static final String TAG = SealResultActivity.class.getSimpleName();

	/**
	 * Static, so every instance of this screen shares one host and the same task ids.
	 */
	static TaskBaseActivity taskHost = new TaskBaseActivity();

	int taskId;
	View loadingView;
	View resultView;
	TextView domainView;
	TextView whoisView;
	TextView icpView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnimUtil.overridePendingAnim(this);
		TitleBar titleBar = new TitleBar(this, R.layout.activity_seal_result);
		setContentView(titleBar);
		titleBar.configure(0, null, getString(R.string.title_site_seal), null);
		loadingView = findViewById(R.id.pb_result_loading);
		resultView = findViewById(R.id.ll_result);
		domainView = (TextView) findViewById(R.id.tv_result_domain);
		whoisView = (TextView) findViewById(R.id.tv_result_whois);
		icpView = (TextView) findViewById(R.id.tv_result_icp);

		// ICP wins when both extras are present. One of them must be set, because its hash becomes
		// the task id; the same query text always maps to the same id.
		String seal = getIntent().hasExtra("ICP") ? getIntent().getStringExtra("ICP")
				: getIntent().getStringExtra("SEAL");
		taskId = seal.hashCode();
		taskHost.runTask(taskId, new WhoisTask(this), seal);
		// 查询结束前同一 taskId 不再重复执行，WhoisTask 结束时复位
		taskHost.setExecuted(taskId, true);
	}

	void setWhoisResult(WhoisIcpResult result) {
		domainView.setText(result.getDomain());
		domainView.setOnClickListener(new WhoisClickListener(this, result));
		// Builds three lines: registrar; creation and expiration dates joined by " ~ "; organizer.
		// The parser gives empty strings for missing fields, so a reply with only a registrar R
		// shows R, then " ~ ", then an empty line.
		whoisView.setText(result.getRegistrar() + "\n" + result.getCreationDate() + " ~ "
				+ result.getExpirationDate() + "\n" + result.getIcpOrganizer());
		icpView.setText(result.getIcp());
		icpView.setOnClickListener(new IcpClickListener(this));
	}
}
