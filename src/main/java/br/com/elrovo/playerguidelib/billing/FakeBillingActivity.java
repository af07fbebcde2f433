package br.com.elrovo.playerguidelib.billing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands in for the store's purchase screen in debug builds: it answers unpaid at once.
 */
public class FakeBillingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
