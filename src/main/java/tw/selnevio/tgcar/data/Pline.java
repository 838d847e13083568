/*
 * Holds one X and Y pair as Strings; Data keeps a list of these in its PLINE field.
 */
package tw.selnevio.tgcar.data;

public class Pline {
    public String X,Y;

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }
}
