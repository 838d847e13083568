/*
 * Holds one record: sequence, route id, caption, car, time and X/Y strings, plus SORT and COLOR
 * strings, a PLINE list of Pline entries, RDAY and an int ARROW. Config stores a list of these
 * through setDatalist. Every member is a public field with a plain getter and setter, so nothing
 * is checked or converted.
 */
package tw.selnevio.tgcar.data;

import java.util.List;

public class Data {
    public String SEQ;
    public String ROUTE_ID;
    public String CAPTION;
    public String CAR;
    public String TIME;
    public String X;
    public String Y;

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getROUTE_ID() {
        return ROUTE_ID;
    }

    public void setROUTE_ID(String ROUTE_ID) {
        this.ROUTE_ID = ROUTE_ID;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
    }

    public String getCAR() {
        return CAR;
    }

    public void setCAR(String CAR) {
        this.CAR = CAR;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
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

    /**
     * Two String fields declared on one line; both read null until set.
     */
    public String SORT, COLOR;

    /**
     * Null until set. When set, it is a list of Pline objects, each holding one X and Y string
     * pair.
     */
    public List<Pline> PLINE;

    public String getSORT() {
        return SORT;
    }

    public void setSORT(String SORT) {
        this.SORT = SORT;
    }

    public String getCOLOR() {
        return COLOR;
    }

    public void setCOLOR(String COLOR) {
        this.COLOR = COLOR;
    }

    public List<Pline> getPLINE() {
        return PLINE;
    }

    public void setPLINE(List<Pline> PLINE) {
        this.PLINE = PLINE;
    }

    public String RDAY;

    public String getRDAY() {
        return RDAY;
    }

    public void setRDAY(String RDAY) {
        this.RDAY = RDAY;
    }

    /**
     * An int here, unlike CarsSou's String ARROW, so it reads 0 and never null when unset.
     */
    public int ARROW;

    public int getARROW() {
        return ARROW;
    }

    public void setARROW(int ARROW) {
        this.ARROW = ARROW;
    }
}
