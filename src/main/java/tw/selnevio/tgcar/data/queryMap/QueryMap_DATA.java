/*
 * Holds one record of nineteen string fields, each exposed through a getter and setter named after
 * it. Lists of these records are carried by both QueryMap_Main and FestivalAreaData. Every field
 * starts as an empty string rather than null, so a getter returns "" for anything never set. A
 * setter still accepts and stores null, so the empty default holds only until a caller passes
 * null.
 */
package tw.selnevio.tgcar.data.queryMap;

public class QueryMap_DATA {

    private String SEQ = "";
    private String AREA = "";
    private String VILLAGE = "";
    private String CAPTION = "";
    private String DATE = "";
    private String RTIME = "";
    private String TASK = "";
    private String ARRTIME = "";
    private String PNTMSG = "";
    private String CAR = "";
    private String RCAR = "";
    private String RECAR = "";
    /**
     * X and Y default to "" as well, so calling Double.parseDouble on a record without coordinates
     * throws NumberFormatException unless the empty case is checked first.
     */
    private String X = "";
    private String Y = "";
    private String ADSTR = "";
    private String RCY = "";
    private String GCY = "";
    /**
     * NEWSEQ is kept beside SEQ as a separate string; nothing here derives one from the other or
     * keeps them in step.
     */
    private String NEWSEQ ="";

    public String getNEWSEQ() {
        return NEWSEQ;
    }

    public void setNEWSEQ(String NEWSEQ) {
        this.NEWSEQ = NEWSEQ;
    }

    /**
     * RERCAR is declared after the NEWSEQ accessors; where a field sits in the source has no
     * effect on its empty default or its access.
     */
    private String RERCAR = "";

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getVILLAGE() {
        return VILLAGE;
    }

    public void setVILLAGE(String VILLAGE) {
        this.VILLAGE = VILLAGE;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getRTIME() {
        return RTIME;
    }

    public void setRTIME(String RTIME) {
        this.RTIME = RTIME;
    }

    public String getTASK() {
        return TASK;
    }

    public void setTASK(String TASK) {
        this.TASK = TASK;
    }

    public String getARRTIME() {
        return ARRTIME;
    }

    public void setARRTIME(String ARRTIME) {
        this.ARRTIME = ARRTIME;
    }

    public String getPNTMSG() {
        return PNTMSG;
    }

    public void setPNTMSG(String PNTMSG) {
        this.PNTMSG = PNTMSG;
    }

    public String getCAR() {
        return CAR;
    }

    public void setCAR(String CAR) {
        this.CAR = CAR;
    }

    public String getRCAR() {
        return RCAR;
    }

    public void setRCAR(String RCAR) {
        this.RCAR = RCAR;
    }

    public String getRECAR() {
        return RECAR;
    }

    public void setRECAR(String RECAR) {
        this.RECAR = RECAR;
    }

    public String getX() {
        return X;
    }

    public void setX(String X) {
        this.X = X;
    }

    public String getY() {
        return Y;
    }

    public void setY(String Y) {
        this.Y = Y;
    }

    public String getADSTR() {
        return ADSTR;
    }

    public void setADSTR(String ADSTR) {
        this.ADSTR = ADSTR;
    }

    /**
     * The RCY and GCY accessors are interleaved as getRCY, getGCY, setGCY, setRCY, so find each
     * pair by name rather than by position.
     */
    public String getRCY() {
        return RCY;
    }
    public String getGCY() {
        return GCY;
    }

    public void setGCY(String GCY) {
        this.GCY = GCY;
    }

    public void setRCY(String RCY) {
        this.RCY = RCY;
    }

    public String getRERCAR() {
        return RERCAR;
    }

    public void setRERCAR(String RERCAR) {
        this.RERCAR = RERCAR;
    }
}
