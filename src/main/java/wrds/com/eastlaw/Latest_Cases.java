/*
 * Holds one latest-case record as fifteen strings set once by the constructor and read through
 * getters, with no setters and no conversion of dates or flags.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class Latest_Cases implements Serializable {
    /**
     * Both jdate and formatedJdate are kept as received, so nothing here keeps the two consistent;
     * Active, isdeleted and PublicDisplayValidity are raw text, not booleans, and callers must
     * compare them as strings.
     */
    String formatedJdate,id_,case_id,citation,appeallant,respondent,jdate,court,practice_area,tagged_statatus,PublicDisplayValidity,
    Active,isdeleted,created_by,created_on;

    /**
     * Parameters follow the field declaration order exactly, fifteen Strings in a row, so a
     * shifted argument still compiles and moves every later value into the wrong field.
     */
    public Latest_Cases(String formatedJdate, String id_, String case_id, String citation, String appeallant, String respondent, String jdate, String court, String practice_area, String tagged_statatus, String publicDisplayValidity, String active, String isdeleted, String created_by, String created_on) {
        this.formatedJdate = formatedJdate;
        this.id_ = id_;
        this.case_id = case_id;
        this.citation = citation;
        this.appeallant = appeallant;
        this.respondent = respondent;
        this.jdate = jdate;
        this.court = court;
        this.practice_area = practice_area;
        this.tagged_statatus = tagged_statatus;
        PublicDisplayValidity = publicDisplayValidity;
        Active = active;
        this.isdeleted = isdeleted;
        this.created_by = created_by;
        this.created_on = created_on;
    }

    public String getFormatedJdate() {
        return formatedJdate;
    }

    public String getId_() {
        return id_;
    }

    public String getCase_id() {
        return case_id;
    }

    public String getCitation() {
        return citation;
    }

    public String getAppeallant() {
        return appeallant;
    }

    public String getRespondent() {
        return respondent;
    }

    public String getJdate() {
        return jdate;
    }

    public String getCourt() {
        return court;
    }

    public String getPractice_area() {
        return practice_area;
    }

    public String getTagged_statatus() {
        return tagged_statatus;
    }

    public String getPublicDisplayValidity() {
        return PublicDisplayValidity;
    }

    public String getActive() {
        return Active;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_on() {
        return created_on;
    }
}
