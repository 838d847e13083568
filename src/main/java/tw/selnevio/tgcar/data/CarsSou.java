/*
 * Holds one record of nine string values (CARID, ARROW, CAPTION, X, Y, TIME, STATUS, REPCAR,
 * ROUTE_ID), each reachable both as a public field and through a plain getter and setter pair.
 */
package tw.selnevio.tgcar.data;

public class CarsSou {
    /**
     * Every field is a String with no parsing or checks, so numeric-looking values such as ARROW,
     * X or Y stay text, and any field left unset reads as null.
     */
    public String CARID;
    public String ARROW;
    public String CAPTION;
    public String X;
    public String Y;
    public String TIME;
    public String STATUS;
    public String REPCAR;
    public String ROUTE_ID;


    public String getCARID() {
        return CARID;
    }

    /**
     * Setters store whatever they get, null included, and getters hand it back unchanged; nothing
     * ties one field to another.
     */
    public void setCARID(String CARID) {
        this.CARID = CARID;
    }

    public String getARROW() {
        return ARROW;
    }

    public void setARROW(String ARROW) {
        this.ARROW = ARROW;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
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

    public String getREPCAR() {
        return REPCAR;
    }

    public void setREPCAR(String REPCAR) {
        this.REPCAR = REPCAR;
    }

    public String getROUTE_ID() {
        return ROUTE_ID;
    }

    public void setROUTE_ID(String ROUTE_ID) {
        this.ROUTE_ID = ROUTE_ID;
    }
}
