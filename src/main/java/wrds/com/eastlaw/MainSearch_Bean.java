/*
 * Holds one search result as 23 String fields. The constructor sets them all, and getters read
 * them back. The class has no setters, but the fields are package-private, so code in the same
 * package can still change them.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can be passed through Java serialization, for example as
 * an Intent extra. Every field is a String, so nothing else needs to be serializable.
 */
public class MainSearch_Bean implements Serializable{
    String resulttype,journalname,id,year,jdate,appeallant,respondent,citation;
    String citationref,appeal,court,statutes,headnotes,shortdes,rowrank,result,nooftime;
    String casesummary,casepracticearea,casetaggedstatutes,title,othercontent,Disc;

    /**
     * The 23 parameters are all Strings and positional, in the same order as the field
     * declarations. The compiler will not catch two swapped arguments.
     */
    public MainSearch_Bean(String resulttype, String journalname, String id, String year, String jdate, String appeallant, String respondent, String citation, String citationref, String appeal, String court, String statutes, String headnotes, String shortdes, String rowrank, String result, String nooftime, String casesummary, String casepracticearea, String casetaggedstatutes, String title, String othercontent, String disc) {
        this.resulttype = resulttype;
        this.journalname = journalname;
        this.id = id;
        this.year = year;
        this.jdate = jdate;
        this.appeallant = appeallant;
        this.respondent = respondent;
        this.citation = citation;
        this.citationref = citationref;
        this.appeal = appeal;
        this.court = court;
        this.statutes = statutes;
        this.headnotes = headnotes;
        this.shortdes = shortdes;
        this.rowrank = rowrank;
        this.result = result;
        this.nooftime = nooftime;
        this.casesummary = casesummary;
        this.casepracticearea = casepracticearea;
        this.casetaggedstatutes = casetaggedstatutes;
        this.title = title;
        this.othercontent = othercontent;
        // The lowercase parameter disc goes into the capitalised field Disc. The names differ in
        // case, so "this." is not needed.
        Disc = disc;
    }

    /**
     * Each getter returns the stored value unchanged. A null passed to the constructor comes back
     * as null.
     */
    public String getResulttype() {
        return resulttype;
    }

    public String getJournalname() {
        return journalname;
    }

    public String getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public String getJdate() {
        return jdate;
    }

    public String getAppeallant() {
        return appeallant;
    }

    public String getRespondent() {
        return respondent;
    }

    public String getCitation() {
        return citation;
    }

    public String getCitationref() {
        return citationref;
    }

    public String getAppeal() {
        return appeal;
    }

    public String getCourt() {
        return court;
    }

    public String getStatutes() {
        return statutes;
    }

    public String getHeadnotes() {
        return headnotes;
    }

    public String getShortdes() {
        return shortdes;
    }

    public String getRowrank() {
        return rowrank;
    }

    public String getResult() {
        return result;
    }

    public String getNooftime() {
        return nooftime;
    }

    public String getCasesummary() {
        return casesummary;
    }

    public String getCasepracticearea() {
        return casepracticearea;
    }

    public String getCasetaggedstatutes() {
        return casetaggedstatutes;
    }

    public String getTitle() {
        return title;
    }

    public String getOthercontent() {
        return othercontent;
    }

    public String getDisc() {
        return Disc;
    }
}
