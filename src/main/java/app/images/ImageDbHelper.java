/*
 * Stores image records in one SQLite table named images and answers queries about them. Each
 * record holds a name, a path and a favorite flag. Each public method opens the database through
 * getReadableDatabase or getWritableDatabase and runs one query or change. Methods that return a
 * list map each row to an ImageEntry. The favorite flag is kept as an integer, 1 for favorite and
 * 0 otherwise, and the readers treat only 1 as true. insertImage calls hasImage first, so a name
 * and path pair already stored is not added again.
 */
package app.images;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.ImageEntry;

public class ImageDbHelper extends SQLiteOpenHelper {


    Context context;

    public ImageDbHelper (Context context) {
        // The version 5 passed here drives onUpgrade, so a database stored under a lower version
        // has its table dropped and recreated on open.
        super(context, "DbManagementsImage", null, 5);
        this.context = context;
    }

    public boolean hasImage(String imageName, String imagePath) {
        SQLiteDatabase db = this.getReadableDatabase();
        // A row counts only if both name and path match, so the same name under another path is a
        // different image.
        Cursor cursor = db.query("images", new String[]{"ID"}, "NAME=? AND PATH=?", new String[]{imageName, imagePath}, null, null, null);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    public void deleteImage(int imageId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("images", "ID=?", new String[]{String.valueOf(imageId)});
        db.close();
    }

    public  ArrayList<ImageEntry> getAllImages() {
        ArrayList imageList = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM images", null);

        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name, so the table's column order does not matter, and
                // any FAVORITE value other than 1 maps to false.
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String path = cursor.getString(cursor.getColumnIndex("PATH"));
                boolean favorite = cursor.getInt(cursor.getColumnIndex("FAVORITE")) == 1;

                ImageEntry image = new ImageEntry(id, name, path, favorite);
                imageList.add(image);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return imageList;
    }

    public ArrayList<ImageEntry> getFavoriteImages() {
        ArrayList favoriteImagesList = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = "FAVORITE= ?";
        String[] selectionArgs = {String.valueOf(1)}; // 1 means "favorite"

        // A null column list returns every column, which the loop below reads by name.
        Cursor cursor = db.query("images", null, selection, selectionArgs, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String path = cursor.getString(cursor.getColumnIndex("PATH"));
                boolean favorite = cursor.getInt(cursor.getColumnIndex("FAVORITE")) == 1;

                ImageEntry image = new ImageEntry(id, name, path, favorite);
                favoriteImagesList.add(image);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return favoriteImagesList;
    }

    public int countImages() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM images", null);
        int count = 0;

        if (cursor.moveToFirst()) {
            // COUNT(*) returns exactly one row, so an empty table gives 0 here.
            count = cursor.getInt(0);
        }

        cursor.close();
        return count;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String table = "CREATE TABLE images (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, PATH TEXT, FAVORITE INTEGER)";
        db.execSQL(table);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading keeps no stored rows, and onCreate then builds an empty table.
        db.execSQL("DROP TABLE IF EXISTS images");
        onCreate(db);
    }

    public void insertImage(ImageEntry image) {
        // FIRST, CHECK IF THE SAME IMAGE ALREADY EXISTS IN THE DATABASE.
        if (hasImage(image.getName(), image.getPath())) {
            return;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", image.getName());
        contentValues.put("PATH", image.getPath());
        // ID is not written, so the AUTOINCREMENT key assigns it and any id the passed entry
        // carries is not stored.
        contentValues.put("FAVORITE", image.isFavorite() ? 1 : 0);

        db.insert("images", null, contentValues);
    }

    public boolean isFavorite(int imageId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // False comes back both for a row with FAVORITE 0 and for an id with no row, so callers
        // cannot tell the two cases apart from the result.
        Cursor cursor = db.query("images", new String[]{"FAVORITE"}, "ID=?", new String[]{String.valueOf(imageId)}, null, null, null);

        // If no row matches, the cursor is closed before returning false.
        if (cursor != null && cursor.moveToFirst()) {
            int isFavoriteValue = cursor.getInt(cursor.getColumnIndex("FAVORITE"));
            cursor.close();
            return isFavoriteValue == 1; // Return true if FAVORITE is 1, otherwise false
        }
        if (cursor != null) {
            cursor.close();
        }
        return false; // Return false if no record is found for the specified imageId
    }

    public void setFavorite(int imageId, boolean isFavorite) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("FAVORITE", isFavorite ? 1 : 0); // Set to 1 if isFavorite is true, otherwise 0

        // An id with no row updates nothing and raises no error.
        db.update("images", contentValues, "ID= ?", new String[]{String.valueOf(imageId)});
    }



}
