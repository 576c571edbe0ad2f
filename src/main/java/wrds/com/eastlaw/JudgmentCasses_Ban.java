/*
 * Holds a judgment case entry of title, court, date, law and id, each a string that its setter can
 * replace after construction.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class JudgmentCasses_Ban implements Serializable {
    String case_title,case_court,date;
    String law;

    /**
     * The parameter order is title, court, date, law, id, so law comes before id; as all five are
     * Strings, a swapped pair compiles but lands in the wrong field.
     */
    public JudgmentCasses_Ban(String case_title, String case_court, String date,String law, String id) {
        this.case_title = case_title;
        this.case_court = case_court;
        this.date = date;
        this.id = id;
        this.law=law;
    }

    String id;

    public String getId() {
        return id;
    }

    public String getCase_title() {
        return case_title;
    }

    public String getCase_court() {
        return case_court;
    }

    public String getDate() {
        return date;
    }

    public String getLaw() {
        return law;
    }

    public void setCase_title(String case_title) {
        this.case_title = case_title;
    }

    public void setCase_court(String case_court) {
        this.case_court = case_court;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public void setId(String id) {
        this.id = id;
    }
}
