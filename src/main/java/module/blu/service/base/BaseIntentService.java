package module.blu.service.base;

import android.app.IntentService;
import android.content.Intent;

/**
 * The IntentService that the app's feed services extend.
 */
public class BaseIntentService extends IntentService {

    /**
     * name names the worker thread. Unless a subclass overrides onHandleIntent, intents do
     * nothing.
     */
    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
