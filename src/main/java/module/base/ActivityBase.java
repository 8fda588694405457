package module.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * ActivityBase.java
 *
 * Description : the Activity the app's screens extend, holding their context and the app's session
 */

public class ActivityBase extends Activity {

    protected Context context;
    protected Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set here, so subclasses see null until they call super.onCreate.
        context = this;
        // Every screen shares the one process-wide Session.
        session = Session.getInstance();
    }
}
