/*
 * Holds the details of one judgment as plain strings, set in one constructor call and read back
 * through getters; the detail screen also reads the package-private fields directly.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written into a Bundle or Intent extra.
 */
public class Detail_judgment_search_bean implements Serializable {
    String Journal_name,appleant,respondant,appeal_suitno,date,citation_reportedas,result,casesummary,taggedstatus,judgments_descriptions,court;

    /**
     * Parameters run court first, then journal name, which differs from the field declaration
     * order; callers must match this order because every argument is a String and a swap would
     * still compile.
     */
    public Detail_judgment_search_bean(String court,String journal_name, String appleant, String respondant, String appeal_suitno, String date, String citation_reportedas, String result, String casesummary, String taggedstatus, String judgments_descriptions) {
        this.court = court;
        Journal_name = journal_name;
        this.appleant = appleant;
        this.respondant = respondant;
        this.appeal_suitno = appeal_suitno;
        this.date = date;
        this.citation_reportedas = citation_reportedas;
        this.result = result;
        this.casesummary = casesummary;
        this.taggedstatus = taggedstatus;
        this.judgments_descriptions = judgments_descriptions;
    }

    public String getCourt() {
        return court;
    }

    public String getJournal_name() {
        return Journal_name;
    }

    public String getAppleant() {
        return appleant;
    }

    public String getRespondant() {
        return respondant;
    }

    public String getAppeal_suitno() {
        return appeal_suitno;
    }

    public String getDate() {
        return date;
    }

    public String getCitation_reportedas() {
        return citation_reportedas;
    }

    public String getResult() {
        return result;
    }

    public String getCasesummary() {
        return casesummary;
    }

    public String getTaggedstatus() {
        return taggedstatus;
    }

    public String getJudgments_descriptions() {
        return judgments_descriptions;
    }
}
