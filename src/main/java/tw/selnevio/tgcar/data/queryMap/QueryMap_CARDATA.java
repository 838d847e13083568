/*
 * Holds one record of seven string fields (CARID, ARROW, ADDR, TIME, STATUS, X and Y), each with a
 * getter and setter named exactly after it. QueryMap_Main keeps a list of these under CARDATA.
 * Fields start as null, unlike the empty-string defaults in QueryMap_DATA.
 */
package tw.selnevio.tgcar.data.queryMap;

public class QueryMap_CARDATA {

    private String CARID;
    private String ARROW;
    private String ADDR;
    private String TIME;
    private String STATUS;
    /**
     * X and Y are strings, so any arithmetic on them needs parsing and a null check first.
     */
    private String X;
    private String Y;

    public String getCARID() {
        return CARID;
    }

    public void setCARID(String CARID) {
        this.CARID = CARID;
    }

    public String getARROW() {
        return ARROW;
    }

    public void setARROW(String ARROW) {
        this.ARROW = ARROW;
    }

    public String getADDR() {
        return ADDR;
    }

    public void setADDR(String ADDR) {
        this.ADDR = ADDR;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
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
}
