/*
 * Holds one record of car, driver and sensor values as public fields, each with a plain getter and
 * setter. Most values are Strings, several declared per line, but EngineTrans and Quality are ints
 * and Humid and Temp are floats. The two kinds act differently when a field is never set: String
 * fields read null, while the ints read 0 and the floats read 0.0f. Nothing here checks or
 * converts a value, so a number sent as text stays text.
 */
package tw.selnevio.tgcar.data;

public class Person {
    /**
     * Status_int is a String despite its name, so it needs explicit parsing before use as a
     * number.
     */
    public String Lincence, ID, STATUS, Status_int;
    /**
     * This IP is an instance field of each Person, separate from the static Config.IP.
     */
    public String X, Y, SPEED, LOC, DT, IP;
    public String DIR;
    /**
     * temper is a String, while Temp below is a float; the two are separate fields and neither is
     * filled from the other.
     */
    public String temper;
    public String DRIVER, DVRTEL, Car_Assort, Car_No, CorpName, DEPT, Cartel;
    /**
     * A primitive int, so an unset value reads 0, which getEngineTrans cannot tell apart from a
     * real 0.
     */
    public int EngineTrans;
    /**
     * A float, so an unset value reads 0.0f instead of null.
     */
    public float Humid;
    /**
     * An int, so an unset value reads 0.
     */
    public int Quality;
    public String TAIL;
    public float Temp;

    public String getLincence() {
        return Lincence;
    }

    public void setLincence(String Lincence) {
        this.Lincence = Lincence;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getStatus_int() {
        return Status_int;
    }

    public void setStatus_int(String Status_int) {
        this.Status_int = Status_int;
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

    public String getSPEED() {
        return SPEED;
    }

    public void setSPEED(String SPEED) {
        this.SPEED = SPEED;
    }

    public String getLOC() {
        return LOC;
    }

    public void setLOC(String LOC) {
        this.LOC = LOC;
    }

    public String getDT() {
        return DT;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getDIR() {
        return DIR;
    }

    public void setDIR(String DIR) {
        this.DIR = DIR;
    }

    public String getTemper() {
        return temper;
    }

    public void setTemper(String temper) {
        this.temper = temper;
    }

    public String getDRIVER() {
        return DRIVER;
    }

    public void setDRIVER(String DRIVER) {
        this.DRIVER = DRIVER;
    }

    public String getDVRTEL() {
        return DVRTEL;
    }

    public void setDVRTEL(String DVRTEL) {
        this.DVRTEL = DVRTEL;
    }

    public String getCar_Assort() {
        return Car_Assort;
    }

    public void setCar_Assort(String Car_Assort) {
        this.Car_Assort = Car_Assort;
    }

    public String getCar_No() {
        return Car_No;
    }

    public void setCar_No(String Car_No) {
        this.Car_No = Car_No;
    }

    public String getCorpName() {
        return CorpName;
    }

    public void setCorpName(String CorpName) {
        this.CorpName = CorpName;
    }

    public String getDEPT() {
        return DEPT;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public String getCartel() {
        return Cartel;
    }

    public void setCartel(String Cartel) {
        this.Cartel = Cartel;
    }

    public int getEngineTrans() {
        return EngineTrans;
    }

    public void setEngineTrans(int EngineTrans) {
        this.EngineTrans = EngineTrans;
    }

    public float getHumid() {
        return Humid;
    }

    /**
     * Stores the float as given; no range check is made.
     */
    public void setHumid(float Humid) {
        this.Humid = Humid;
    }

    public int getQuality() {
        return Quality;
    }

    public void setQuality(int Quality) {
        this.Quality = Quality;
    }

    public String getTAIL() {
        return TAIL;
    }

    public void setTAIL(String TAIL) {
        this.TAIL = TAIL;
    }

    public float getTemp() {
        return Temp;
    }

    public void setTemp(float Temp) {
        this.Temp = Temp;
    }
}
