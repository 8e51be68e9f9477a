// Stand-in for the JPush SDK (not served on Maven Central): DActivity, the push entry activity, here a plain Activity.
package cn.jpush.android.service;

import android.app.Activity;

public class DActivity extends Activity {
}
