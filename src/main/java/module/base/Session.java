/*
 * Holds the state passed between screens in one process-wide object: the photo taken, the chosen
 * category id and the chosen frame's URL. Values stay until overwritten, so a screen sees whatever
 * an earlier one set.
 */
package module.base;

import android.graphics.Bitmap;

/**
 * Session.java
 *
 * Description : the app's one session: the user's photo, the chosen category and the chosen frame
 */

public class Session {

    private static final Session instance = new Session();

    /**
     * Zero and null until set.
     */
    private int categoriesID;
    private String imageUrl;
    private Bitmap bitmap;

    public static Session getInstance() {
        return instance;
    }

    public int getCategoriesID() {
        return categoriesID;
    }

    public void setCategoriesID(int categoriesID) {
        this.categoriesID = categoriesID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
