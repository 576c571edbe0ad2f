/*
 * Holds one bookmarked case as thirteen Strings set by the constructor and read through getters,
 * with no setters. The detail screens read it from a static field to fill their views and, when
 * saving, pass every value except id to Main_Database.Insert_in_bookmark.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class Bookmark_Bean implements Serializable {


    String id, courtname, journalname, appeallant, respondant, suitno, date, citation, resultis, practice_area, tagged_status, case_summary, description;


    /**
     * Arguments map by position; the sixth, suitno, is the value the detail screens pass to
     * Main_Database to check, delete and insert bookmarks. The parameter practicearea is stored in
     * practice_area, and all values are kept without checks.
     */
    public Bookmark_Bean(String id, String courtname, String journalname, String appeallant, String respondant, String suitno,
                         String date, String citation, String resultis, String practicearea, String tagged_status, String case_summary,
                         String description)
    {
        this.id = id;
        this.courtname = courtname;
        this.journalname = journalname;
        this.appeallant = appeallant;
        this.respondant = respondant;
        this.suitno = suitno;
        this.date = date;
        this.citation = citation;
        this.resultis = resultis;
        this.practice_area = practicearea;
        this.tagged_status = tagged_status;
        this.case_summary = case_summary;
        this.description = description;
    }


    public String getId() {
        return id;
    }

    public String getCourtname() {
        return courtname;
    }

    public String getJournalname() {
        return journalname;
    }

    public String getAppeallant() {
        return appeallant;
    }

    public String getRespondant() {
        return respondant;
    }

    public String getSuitno() {
        return suitno;
    }

    public String getDate() {
        return date;
    }

    public String getCitation() {
        return citation;
    }

    public String getResultis() {
        return resultis;
    }

    public String getPractice_area() {
        return practice_area;
    }

    public String getTagged_status() {
        return tagged_status;
    }

    public String getCase_summary() {
        return case_summary;
    }

    public String getDescription() {
        return description;
    }
}
