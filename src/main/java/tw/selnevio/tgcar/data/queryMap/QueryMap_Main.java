/*
 * Groups three lists and three strings: DATA holds QueryMap_DATA records, CARDATA holds
 * QueryMap_CARDATA records, RLINE holds QueryMap_RLINE lines, and CARAREA, CX and CY are plain
 * strings. Each field has a matching getter and setter. The lists start as null, not empty, so
 * callers must check them before iterating.
 */
package tw.selnevio.tgcar.data.queryMap;

import java.util.List;

public class QueryMap_Main {
    private List<QueryMap_DATA> DATA;
    private List<QueryMap_CARDATA> CARDATA;
    private List<QueryMap_RLINE> RLINE;
    private String CARAREA;
    private String CX;
    private String CY;

    public List<QueryMap_DATA> getDATA() {
        return DATA;
    }

    public void setDATA(List<QueryMap_DATA> DATA) {
        this.DATA = DATA;
    }

    public List<QueryMap_CARDATA> getCARDATA() {
        return CARDATA;
    }

    public void setCARDATA(List<QueryMap_CARDATA> CARDATA) {
        this.CARDATA = CARDATA;
    }

    public List<QueryMap_RLINE> getRLINE() {
        return RLINE;
    }

    public void setRLINE(List<QueryMap_RLINE> RLINE) {
        this.RLINE = RLINE;
    }

    public String getCARAREA() {
        return CARAREA;
    }

    public void setCARAREA(String CARAREA) {
        this.CARAREA = CARAREA;
    }

    public String getCX() {
        return CX;
    }

    public void setCX(String CX) {
        this.CX = CX;
    }

    public String getCY() {
        return CY;
    }

    public void setCY(String CY) {
        this.CY = CY;
    }

    /**
     * QueryMap_DATA and QueryMap_CARDATA define no toString, so their elements print as class name
     * and hash code; RLINE elements print their COLOR and LDATA.
     */
    @Override
    public String toString() {
        return "QueryMap_Main{" +
                "DATA=" + DATA +
                ", CARDATA=" + CARDATA +
                ", RLINE=" + RLINE +
                ", CARAREA='" + CARAREA + '\'' +
                ", CX='" + CX + '\'' +
                ", CY='" + CY + '\'' +
                '}';
    }
}
