/*
 * Mutable record of one song. id is fixed at construction, while the other five fields have
 * setters, and all six are written out by Java serialization since none is transient.
 */
package model;

import java.io.Serializable;

/**
 * One stored song: its row ID, name, asset path, duration text, favourite flag and size text.
 * Serializable so that it can travel in the SongArgs bundle.
 */
public class SongItem implements Serializable {

    private int id;
    private String name;
    private String path;
    /**
     * Held as ready-made text rather than a number, so no parsing or formatting happens in this
     * class.
     */
    private String duration;
    private boolean favorite;
    private String size;

    /**
     * Leaves id at 0, every String null and favorite false.
     */
    public SongItem() {
    }

    public SongItem(int id, String name, String path, String duration, boolean favorite, String size) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.favorite = favorite;
        this.size = size;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Only flips the flag on this object; nothing in this class writes it back to storage.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
