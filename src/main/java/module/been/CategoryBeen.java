package module.been;

import java.io.Serializable;

/**
 * One frame category of the category feed, as ServiceCatList broadcasts it.
 */
public class CategoryBeen implements Serializable {

    /**
     * It is Serializable so that a category can travel as an Intent extra. Callers read the fields
     * directly.
     */
    public int id;
    public String catName;
}
