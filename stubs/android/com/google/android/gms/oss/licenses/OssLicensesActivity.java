// Stand-in for com.google.android.gms.oss.licenses.OssLicensesActivity of
// play-services-oss-licenses (not served here): shows one library's license text, cut from the
// raw resource "third_party_licenses" at the offset and length that OssLicensesMenuActivity
// passes.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;
import java.nio.charset.StandardCharsets;

/**
 * One license. Field names follow the code that reads them: {@code i} is the license text,
 * {@code j} the scroll view, {@code k} the text view and {@code l} the scroll position to restore.
 */
public class OssLicensesActivity extends Activity {

  static final String EXTRA_NAME = "license_name";
  static final String EXTRA_OFFSET = "license_offset";
  static final String EXTRA_LENGTH = "license_length";
  private static final String STATE_SCROLL = "scroll_pos";

  public String i;
  public ScrollView j;
  public TextView k;
  public int l;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String name = getIntent().getStringExtra(EXTRA_NAME);
    if (name != null) {
      setTitle(name);
    }
    long offset = getIntent().getLongExtra(EXTRA_OFFSET, 0L);
    int length = getIntent().getIntExtra(EXTRA_LENGTH, 0);
    i = licenseText(offset, length);
    j = new ScrollView(this);
    k = new TextView(this);
    k.setText(i);
    j.addView(k);
    setContentView(j);
    if (savedInstanceState != null) {
      l = savedInstanceState.getInt(STATE_SCROLL, 0);
    }
    if (l != 0) {
      j.post(() -> j.scrollTo(0, l));
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (j != null) {
      outState.putInt(STATE_SCROLL, j.getScrollY());
    }
  }

  /** The bytes [offset, offset + length) of the licenses file, or "" when they are not there. */
  private String licenseText(long offset, int length) {
    byte[] bytes = OssLicensesMenuActivity.readRaw(getResources(), getPackageName(), "third_party_licenses");
    if (bytes == null) {
      return "";
    }
    if (offset < 0 || length < 0 || offset + length > bytes.length) {
      return "";
    }
    return new String(bytes, (int) offset, length, StandardCharsets.UTF_8);
  }
}
