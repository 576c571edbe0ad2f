/*
 * Carries one advanced-search result as seventeen String fields that the constructor fills once
 * and the getters read back. There are no setters, so after construction a value changes only
 * through direct field access from within this package.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class Advanced_Searchkeyword_exatphrase_Bean implements Serializable {

    /**
     * These fields are package-private, so any class in wrds.com.eastlaw can read or overwrite
     * them directly and bypass the getters. Every field is a String, so the Serializable contract
     * holds with no extra work.
     */
    String ResultType, JournalName, ID, Year, JDate, Appeallant, Respondent, Citation, appeal, court, headnotes, result_;
    String case_summary, case_practice_area, case_tagged_statutes, case_title, Desc;

    /**
     * Stores each argument as passed, with no null checks or trimming, so a null argument comes
     * back unchanged from its getter. Arguments map by position: the fifth becomes JDate and the
     * twelfth becomes result_.
     */
    public Advanced_Searchkeyword_exatphrase_Bean(String result_type, String journal_name,
                                                  String id, String year, String JDate, String appeallant,
                                                  String respondent, String citation,
                                                  String appeal, String court, String headnotes, String result_,
                                                  String case_summary, String case_practice_area, String case_tagged_statutes, String case_title, String Desc)
    {
        ResultType = result_type;
        JournalName = journal_name;
        ID = id;
        Year = year;
        // Here and in the assignments below, the parameter has the same name as the field, so
        // this. is required. Without it, the parameter would be assigned to itself and the field
        // would stay null.
        this.JDate = JDate;
        Appeallant = appeallant;
        Respondent = respondent;
        Citation = citation;
        this.appeal = appeal;
        this.court = court;
        this.headnotes = headnotes;
        this.result_ = result_;
        this.case_summary = case_summary;
        this.case_practice_area = case_practice_area;
        this.case_tagged_statutes = case_tagged_statutes;
        this.case_title = case_title;
        this.Desc = Desc;
    }



    public String getResultType() {
        return ResultType;
    }

    public String getJournalName() {
        return JournalName;
    }

    public String getID() {
        return ID;
    }

    public String getYear() {
        return Year;
    }

    public String getJDate() {
        return JDate;
    }

    public String getAppeallant() {
        return Appeallant;
    }

    public String getRespondent() {
        return Respondent;
    }

    public String getCitation() {
        return Citation;
    }

    public String getAppeal() {
        return appeal;
    }

    public String getCourt() {
        return court;
    }

    public String getHeadnotes() {
        return headnotes;
    }

    public String getResult_() {
        return result_;
    }

    public String getCase_summary() {
        return case_summary;
    }

    public String getCase_practice_area() {
        return case_practice_area;
    }

    public String getCase_tagged_statutes() {
        return case_tagged_statutes;
    }

    public String getCase_title() {
        return case_title;
    }

    public String getDesc() {
        return Desc;
    }




}
