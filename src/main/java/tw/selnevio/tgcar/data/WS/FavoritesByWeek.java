/*
 * Holds a single string field, DATA, behind a plain getter and setter.
 */
package tw.selnevio.tgcar.data.WS;

public class FavoritesByWeek {
    private String DATA;

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
}
