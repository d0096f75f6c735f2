package support;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Base screen: its delegate makes a toolbar the action bar, its support bar sets the bar's options.
 */
public class BaseActivity extends Activity {

    public Delegate getDelegate() {
        return new Delegate();
    }

    public SupportBar getSupportBar() {
        return new SupportBar();
    }

    public class Delegate {
        public void setToolbar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    public class SupportBar {
        public void setHomeAsUpEnabled(boolean enabled) {
            getActionBar().setDisplayHomeAsUpEnabled(enabled);
        }

        public void showHome() {
            getActionBar().setDisplayShowHomeEnabled(true);
        }

        // The app icon is the logo
        public void showLogo() {
            getActionBar().setLogo(getApplicationInfo().icon);
            getActionBar().setDisplayUseLogoEnabled(true);
        }

        public void hideTitle() {
            getActionBar().setDisplayShowTitleEnabled(false);
        }
    }
}
