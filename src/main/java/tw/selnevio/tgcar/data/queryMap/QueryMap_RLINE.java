package tw.selnevio.tgcar.data.queryMap;

import java.util.List;

import tw.selnevio.tgcar.data.WS.GetCarLine;

public class QueryMap_RLINE {

    private String COLOR;
    private List<GetCarLine.LdData> LDATA;

    /**
     * The accessor names getColor and getLdData differ from the fields COLOR and LDATA; any
     * reflective mapping reads the field names.
     */
    public String getColor() {
        return COLOR;
    }

    public void setColor(String color) {
        this.COLOR = color;
    }

    public List<GetCarLine.LdData> getLdData() {
        return LDATA;
    }

    public void setLdData(List<GetCarLine.LdData> ldData) {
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
