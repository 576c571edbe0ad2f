/*
 * Checks Main_Database on Robolectric's application context, with no service and no screens: the
 * login table's store, read and delete, and bookmarks stored, read, counted and deleted by suit
 * number.
 */
package wrds.com.eastlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main_DatabaseTest {
    /**
     * A new helper object is built for each test.
     */
    Main_Database db = new Main_Database(RuntimeEnvironment.getApplication());

    @Test
    public void loginIsStoredReadInScreenOrderReplacedAndDeleted() {
        assertFalse(db.checkLogin_table());
        // Two logins are stored, and the read gives the later one's id, name and email in that
        // order; the last argument is not among the returned values.
        db.Insert_in_LoginTable("MQ==", "Ali Khan", "ali@example.com", "in");
        db.Insert_in_LoginTable("Mg==", "Sara Ahmed", "sara@example.com", "in");
        assertTrue(db.checkLogin_table());
        assertEquals(Arrays.asList("Mg==", "Sara Ahmed", "sara@example.com"), db.Select_login_data());

        db.Delete_login_table();
        assertFalse(db.checkLogin_table());
        // With no login stored, the read gives an empty list, not null.
        assertTrue(db.Select_login_data().isEmpty());
    }

    @Test
    public void bookmarksAreKeyedBySuitNumber() {
        // The apostrophe in "O'Brien" must survive the insert and the read, and the second
        // bookmark has an empty summary.
        db.Insert_in_bookmark("Supreme Court", "PLD", "O'Brien", "State", "C.A. 1/2020", "2020-01-01", "2020 PLD 1",
                "Allowed", "Tax Law", "Act", "Summary", "Judgment");
        db.Insert_in_bookmark("High Court", "CLC", "A", "B", "W.P. 2/2021", "2021-02-02", "2021 CLC 2",
                "Dismissed", "Service Law", "Rules", "", "Text");

        Bookmark_Bean first = db.Select_bookmark_using_suitno("C.A. 1/2020");
        // All twelve values come back through the getters in the order they were passed to the
        // insert.
        assertEquals(Arrays.asList("Supreme Court", "PLD", "O'Brien", "State", "C.A. 1/2020", "2020-01-01", "2020 PLD 1",
                "Allowed", "Tax Law", "Act", "Summary", "Judgment"),
                Arrays.asList(first.getCourtname(), first.getJournalname(), first.getAppeallant(), first.getRespondant(),
                        first.getSuitno(), first.getDate(), first.getCitation(), first.getResultis(),
                        first.getPractice_area(), first.getTagged_status(), first.getCase_summary(), first.getDescription()));
        assertEquals(2, db.Select_all_bookmarks().size());
        // Bookmarks are listed in the order they were inserted, the first at index 0.
        assertEquals("C.A. 1/2020", db.Select_all_bookmarks().get(0).getSuitno());

        // Deleting one suit number leaves the other bookmark; a missing suit number gives false
        // from the check and null from the select.
        db.Delete_bookmark_case("C.A. 1/2020");
        assertFalse(db.check_bookmark_using_suitno("C.A. 1/2020"));
        assertNull(db.Select_bookmark_using_suitno("C.A. 1/2020"));
        assertTrue(db.check_bookmark_using_suitno("W.P. 2/2021"));
        assertEquals(1, db.Select_all_bookmarks().size());
    }
}
