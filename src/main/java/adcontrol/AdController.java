package adcontrol;

/**
 * Implemented by the activity that holds the navigation drawer; the ringtones toolbar's back
 * button calls it to open the drawer.
 */
public interface AdController {
    void openDrawer();
}
