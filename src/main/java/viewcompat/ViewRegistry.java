package viewcompat;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
}
