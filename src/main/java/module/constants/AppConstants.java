/*
 * Holds the app's fixed settings: the JSON endpoints and frame image base used by the fetch
 * services, folder paths under external storage, and the broadcast action names and extra keys
 * that link those services to their receivers.
 */
package module.constants;

import android.os.Environment;

public class AppConstants {

    public final static String APP_PNAME = "com.melvorix";
    public static final String APP_TITLE = "Lehanga Photo Frame";
    
    public final static String Category_url = "http://www.frames-host.example/json/frame/lehanga/maincategory.json";
    public final static String Item_url = "http://www.frames-host.example/json/frame/lehanga/item.json";

    /**
     * ServiceCatUrlList appends frame_image, a number and ".png" to this base, so it must keep its
     * trailing slash.
     */
    public final static String Frame_url = "http://www.frames-host.example/images/framecategory/";
    
    public static final String Powered_by="Acme Studio";
    
    /**
     * Resolved once, when the class loads; it sits inside GT_FOLDER_PATH's folder but is written
     * without a trailing slash.
     */
    public static final String STORE_IMAGES_IN_CACHE =
    		Environment.getExternalStorageDirectory().getAbsolutePath()+
    		"/PhotoFrameEditor/Cache";
    
    public static final String GT_FOLDER_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath()+
                    "/PhotoFrameEditor/";

    /**
     * RECEIVER_CAT_LIST broadcasts carry a CategoryBeen under EXTRA_CAT_LIST, and
     * RECEIVER_CAT_URL_LIST broadcasts carry a URL string under EXTRA_CAT_URL_LIST.
     */
    public static final String RECEIVER_CAT_LIST="com.photoframeeditor.RECEIVER_CAT_LIST";
    public static final String RECEIVER_CAT_URL_LIST="com.photoframeeditor.RECEIVER_CAT_URL_LIST";

    /**
     * The signature permission, declared in the manifest, that a sender of those actions must hold.
     */
    public static final String RECEIVER_PERMISSION="com.melvorix.permission.RECEIVER";

    public static final String EXTRA_CAT_LIST="categorieslist";
    public static final String EXTRA_CAT_URL_LIST="categoriesurllist";
    
    public static final int PHOTO_VIEW_ID = 1000;
    
    public static class Config {
        public static final boolean DEVELOPER_MODE = false;

    }

    /**
     * Key names separate from the broadcast extras declared above.
     */
    public static class Extra {
        public static final String IMAGES = "com.photoframeeditor.universalimageloader.IMAGES";
        public static final String IMAGE_POSITION = "com.photoframeeditor.universalimageloader.IMAGE_POSITION";
    }

}
