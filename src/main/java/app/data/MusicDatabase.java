/*
 * Stores songs in a single SQLite table named music, one row per song with an auto-increment ID,
 * name, path, duration, a 0/1 favorite flag and size. saveSong inserts only when no row already
 * has the same name and path. The read methods turn rows back into SongItem objects carrying the
 * ID the table assigned, which deleteSong and setFavorite use to address a row. The helper creates
 * the table on first open and recreates it empty on any version change.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.SongItem;

public class MusicDatabase extends SQLiteOpenHelper {
   Context context;

    public MusicDatabase(Context context) {
        // Database file name and schema version 6; changing the version makes onUpgrade run, which
        // discards every stored song.
        super(context, "DbManagementsMusic", null, 6);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String  createTable ="CREATE TABLE " + "music" + " (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "NAME TEXT, " +
                "PATH TEXT, " +
                "DURATION TEXT, "+
                "FAVORITE INTEGER, "+
                "SIZE TEXT"+
                ")";

        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no data: the table is dropped and rebuilt empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "music");
        onCreate(db);
    }

    public void saveSong(SongItem songItem){
        // Duplicates are judged by the name and path pair only, so the same path under a different
        // name is stored again.
        if (!containsSong(songItem.getName(),songItem.getPath())){
            SQLiteDatabase dman = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("NAME", songItem.getName());
            cv.put("PATH", songItem.getPath());
            cv.put("DURATION", songItem.getDuration());
            // SQLite has no boolean type, so the flag is stored as 1 or 0; readers treat only 1 as
            // favorite.
            cv.put("FAVORITE",songItem.isFavorite()?1:0);
            cv.put("SIZE",songItem.getSize());

            dman.insert("music",null, cv);
        }
    }

    /**
     * The first argument is compared against the NAME column. Values go through ? placeholders, so
     * quotes in a name need no escaping.
     */
    public boolean containsSong(String uri,String path) {
        SQLiteDatabase db=this.getReadableDatabase();
        String selection ="NAME=? AND PATH=?";
        String[] selectionArgs={uri,path};

        Cursor cursor = db.query(
                "music",
                new String[]{"ID"},
                selection,
                selectionArgs,
                null,
                null,
                null);
        // Only the number of matching rows matters, which is why the query fetches just the ID
        // column.
        boolean exists = cursor.getCount()>0;
        cursor.close();
        return exists;
    }

    public void deleteSong(int idCardId){
        SQLiteDatabase db= this.getWritableDatabase();
        String where="ID=?";
        String[] whereArgs={String.valueOf(idCardId)};
        db.delete("music",where,whereArgs);
        db.close();

    }

    public ArrayList<SongItem> getAllSongs() {
        ArrayList<SongItem> cardItems = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + "music";
        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {

                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String songName = cursor.getString(cursor.getColumnIndex("NAME"));
                String songPath = cursor.getString(cursor.getColumnIndex("PATH"));
                String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                boolean isFavorite= cursor.getInt(cursor.getColumnIndex("FAVORITE"))==1;
                String size=cursor.getString(cursor.getColumnIndex("SIZE"));

                SongItem cardItem = new SongItem(id,songName,songPath,duration,isFavorite,size);
                cardItems.add(cardItem);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return cardItems;
    }


    public ArrayList<SongItem> getFavoriteSongs() {
        ArrayList<SongItem> cardItems = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Query with a WHERE clause
        String selection = "FAVORITE= ?";
        // The text "1" still matches the stored integer 1 because the column has INTEGER affinity.
        String[] selectionArgs = {String.valueOf(1)};

        // A null column list returns every column, so the same getColumnIndex reads as in
        // getAllSongs work here.
        Cursor cursor = db.query(
                "music",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String songName = cursor.getString(cursor.getColumnIndex("NAME"));
                String songPath = cursor.getString(cursor.getColumnIndex("PATH"));
                String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                boolean isFavorite = cursor.getInt(cursor.getColumnIndex("FAVORITE")) == 1;
                String size = cursor.getString(cursor.getColumnIndex("SIZE"));

                SongItem cardItem = new SongItem(id, songName, songPath, duration, isFavorite, size);
                cardItems.add(cardItem);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return cardItems;
    }
    /**
     * An ID with no matching row updates nothing and raises no error.
     */
    public void setFavorite(int id,boolean isFavorite){
    SQLiteDatabase db =this.getWritableDatabase();
    ContentValues values=new ContentValues();
    values.put("FAVORITE", isFavorite ? 1 : 0);

        // Where clause and arguments to specify which row to update
        String selection = "ID= ?";
        String[] selectionArgs = {String.valueOf(id)};

    db.update(
            "music",
            values,
            selection,
            selectionArgs
    );
    }

    /**
     * COUNT(*) always yields one row, so the count value itself is read: true only when at least
     * one song is stored.
     */
    public boolean hasSongs() {

        String query = "SELECT COUNT(*) FROM " + "music";
        // try-with-resources closes the cursor even when reading it throws.
        try (Cursor cursor = getReadableDatabase().rawQuery(query, null)) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }


    }

}
