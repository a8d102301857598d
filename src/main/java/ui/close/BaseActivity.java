/*
 * Empty abstract Activity base that subclasses extend without added behavior.
 */
package ui.close;

import android.app.Activity;

public abstract class BaseActivity extends Activity {

}
