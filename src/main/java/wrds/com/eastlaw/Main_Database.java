/*
 * Keeps the app's local SQLite data in two tables. The login table holds at most one row, because
 * Insert_in_LoginTable empties it before each insert. The bookmark table's rows are found and
 * removed by suit number. SQLiteOpenHelper creates both tables the first time the file is opened.
 * BOOKMARK_COLUMNS fixes one column order that the insert loop, the select query and the
 * Bookmark_Bean constructor all share, so all three must change together.
 */
package wrds.com.eastlaw;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The local database: the stored login (one row) and the bookmarked cases, keyed by suit number.
 */
public class Main_Database extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "eastlaw.db";
    static final String LOGIN_TABLE = "login";
    static final String BOOKMARK_TABLE = "bookmark";
    /**
     * Index 0 is the generated id. Indexes 1 to 12 follow the parameter order of
     * Insert_in_bookmark, and all 13 map by index onto the Bookmark_Bean constructor arguments in
     * select_bookmarks.
     */
    static final String[] BOOKMARK_COLUMNS = {"id", "court", "journal", "appellant", "respondent", "suitno", "date",
            "citation", "result", "practice_area", "tagged_status", "case_summary", "description"};

    public Main_Database(Context context) {
        // Opens at version 1 with the default cursor factory; onCreate runs only when the database
        // file does not yet exist.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + LOGIN_TABLE + " (uid TEXT, name TEXT, email TEXT, status TEXT)");
        db.execSQL("CREATE TABLE " + BOOKMARK_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, court TEXT, journal TEXT,"
                + " appellant TEXT, respondent TEXT, suitno TEXT, date TEXT, citation TEXT, result TEXT,"
                + " practice_area TEXT, tagged_status TEXT, case_summary TEXT, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** True when a login is stored. */
    public boolean checkLogin_table() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid FROM " + LOGIN_TABLE, null)) {
            // moveToFirst is true as soon as one row exists, so no count query is needed.
            return c.moveToFirst();
        }
    }

    /** The stored login: 0 the user id as the service gave it, 1 the name, 2 the email. */
    public ArrayList<String> Select_login_data() {
        ArrayList<String> login = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, name, email FROM " + LOGIN_TABLE, null)) {
            // With no stored login the list comes back empty, so a caller must check its size
            // before calling get(0).
            if (c.moveToFirst()) {
                login.add(c.getString(0));
                login.add(c.getString(1));
                login.add(c.getString(2));
            }
        }
        return login;
    }

    /** Stores the login, replacing any earlier one. */
    public void Insert_in_LoginTable(String uid, String name, String email, String status) {
        SQLiteDatabase db = getWritableDatabase();
        // Clearing first keeps the table to a single login, so any later read of the first row
        // sees this one.
        db.delete(LOGIN_TABLE, null, null);
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("name", name);
        values.put("email", email);
        values.put("status", status);
        db.insert(LOGIN_TABLE, null, values);
    }

    public void Delete_login_table() {
        getWritableDatabase().delete(LOGIN_TABLE, null, null);
    }

    public void Insert_in_bookmark(String court, String journal, String appellant, String respondent, String suitno,
                                   String date, String citation, String result, String practice_area,
                                   String tagged_status, String case_summary, String description) {
        String[] fields = {court, journal, appellant, respondent, suitno, date, citation, result, practice_area,
                tagged_status, case_summary, description};
        ContentValues values = new ContentValues();
        for (int i = 0; i < fields.length; i++) {
            // The i + 1 offset skips id, which AUTOINCREMENT fills. So fields[0], the court, lands
            // in BOOKMARK_COLUMNS[1] "court", and fields[11], the description, lands in [12].
            values.put(BOOKMARK_COLUMNS[i + 1], fields[i]);
        }
        // Nothing here stops a second row with the same suit number; Delete_bookmark_case removes
        // every row that matches.
        getWritableDatabase().insert(BOOKMARK_TABLE, null, values);
    }

    public boolean check_bookmark_using_suitno(String suitno) {
        // The suit number is bound as a ? argument, so its text never becomes part of the SQL.
        try (Cursor c = getReadableDatabase().query(BOOKMARK_TABLE, new String[]{"id"}, "suitno = ?",
                new String[]{suitno}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    public void Delete_bookmark_case(String suitno) {
        getWritableDatabase().delete(BOOKMARK_TABLE, "suitno = ?", new String[]{suitno});
    }

    /** The bookmark with this suit number, or null when there is none. */
    public Bookmark_Bean Select_bookmark_using_suitno(String suitno) {
        ArrayList<Bookmark_Bean> found = select_bookmarks("suitno = ?", new String[]{suitno});
        // When several rows match, the one with the lowest id comes back, because select_bookmarks
        // orders by id.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every bookmark, oldest first. */
    public ArrayList<Bookmark_Bean> Select_all_bookmarks() {
        return select_bookmarks(null, null);
    }

    private ArrayList<Bookmark_Bean> select_bookmarks(String where, String[] args) {
        ArrayList<Bookmark_Bean> bookmarks = new ArrayList<>();
        // Ordering by the autoincrement id returns rows in insertion order; a null where clause
        // with null args selects every row.
        try (Cursor c = getReadableDatabase().query(BOOKMARK_TABLE, BOOKMARK_COLUMNS, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                bookmarks.add(new Bookmark_Bean(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8),
                        c.getString(9), c.getString(10), c.getString(11), c.getString(12)));
            }
        }
        return bookmarks;
    }
}
