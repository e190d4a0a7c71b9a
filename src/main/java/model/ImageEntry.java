/*
 * Mutable holder for one stored image; every field except id can be changed after construction.
 */
package model;

/**
 * One stored image: its row ID, name, asset path and favourite flag.
 */
public class ImageEntry {

    /**
     * Has no setter, so it keeps the value given to the four-argument constructor.
     */
    private int id;
    private String name;
    private String path;
    private boolean favorite;

    /**
     * Leaves id at 0, name and path null and favorite false until the setters fill them.
     */
    public ImageEntry() {
    }

    public ImageEntry(int id, String name, String path, boolean favorite) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
