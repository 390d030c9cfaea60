// Shrunk name of the support library's AppCompatActivity: hands on to appcompat-v7.
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class d extends AppCompatActivity {
    /** Makes the toolbar the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
