/*
 * Wraps a single DATA list of QueryMap_DATA records, the same element type that QueryMap_Main
 * carries in its own DATA list.
 */
package tw.selnevio.tgcar.data.getFestivalAreaData;

import java.util.List;

import tw.selnevio.tgcar.data.queryMap.QueryMap_DATA;

public class FestivalAreaData {
    private List<QueryMap_DATA> DATA;

    public List<QueryMap_DATA> getDATA() {
        return DATA;
    }

    public void setDATA(List<QueryMap_DATA> DATA) {
        this.DATA = DATA;
    }
}
