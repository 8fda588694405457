package module.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * ApplicationHandler.java
 *
 * Description : the app's Application; sets up the ImageLoader that shows the frames
 */

public class ApplicationHandler extends Application {

    private static ApplicationHandler instance;

    public static ApplicationHandler getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is null until Android has created the Application.
        instance = this;
        // This must run before any screen calls displayImage, because an ImageLoader that is not
        // initialised cannot display.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
