/*
 * Pairs a COLOR string with a list of LineData entries under LDATA. The accessors are named
 * getColor and getLdData rather than after the fields, and toString prints both.
 */
package tw.selnevio.tgcar.data.queryMap;

import java.util.List;

import tw.selnevio.tgcar.data.remote.response.LineData;

public class QueryMap_RLINE {

    private String COLOR;
    private List<LineData> LDATA;

    public String getColor() {
        return COLOR;
    }

    public void setColor(String color) {
        this.COLOR = color;
    }

    public List<LineData> getLdData() {
        return LDATA;
    }

    public void setLdData(List<LineData> ldData) {
        this.LDATA = ldData;
    }

    @Override
    public String toString() {
        return "QueryMap_RLINE{" +
                "COLOR='" + COLOR + '\'' +
                ", LDATA=" + LDATA +
                '}';
    }
}
